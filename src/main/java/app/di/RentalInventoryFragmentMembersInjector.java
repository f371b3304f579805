package app.di;

import app.injection.MembersInjector;
import com.gardarel.rentals.rentalDetails.RentalInventoryFragment;

public final class RentalInventoryFragmentMembersInjector implements MembersInjector {
  public final AppComponent component;

  public RentalInventoryFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    RentalInventoryFragment injectableInstance = (RentalInventoryFragment) instance;
    final AppComponent component = this.component;
    // This is the only injected field. Its value is fetched from appCoordinator again on every
    // injection.
    injectableInstance.analytics = component.appCoordinator.get();
  }
}
