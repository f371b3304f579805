package app.di;

import injection.Injector;
import com.gardarel.rentals.rentalDetails.PriceDetailsFragment;

public final class PriceDetailsFragmentInjector implements Injector {
  public final AppComponent component;

  public PriceDetailsFragmentInjector(AppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException unless given a PriceDetailsFragment.
    injectPriceDetailsFragment((PriceDetailsFragment) obj);
  }

  private void injectPriceDetailsFragment(PriceDetailsFragment instance) {
    // Only one field is injected, and it is resolved again on each call.
    instance.appCoordinator = component.appCoordinator.get();
  }
}
