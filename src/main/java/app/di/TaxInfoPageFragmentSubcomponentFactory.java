package app.di;

import java.util.Objects;

import injection.Injector;
import com.gardarel.earnings.tax.TaxInfoPageFragment;

public final class TaxInfoPageFragmentSubcomponentFactory implements Injector.Factory {
  public final AppComponent component;

  public TaxInfoPageFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Injector create(Object obj) {
    // Only checks the fragment, type first and then null. The new injector receives just the
    // component.
    Objects.requireNonNull((TaxInfoPageFragment) obj);
    return new TaxInfoPageFragmentInjector(component);
  }
}
