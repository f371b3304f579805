package app.di;

import java.util.Objects;

import injection.Injector;
import com.gardarel.rentals.rentalDetails.PriceDetailsFragment;

public final class PriceDetailsFragmentSubcomponentFactory implements Injector.Factory {
  public final AppComponent component;

  public PriceDetailsFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Injector create(Object obj) {
    // A wrong type throws ClassCastException and null throws NullPointerException. The fragment is
    // not retained.
    Objects.requireNonNull((PriceDetailsFragment) obj);
    return new PriceDetailsFragmentInjector(component);
  }
}
