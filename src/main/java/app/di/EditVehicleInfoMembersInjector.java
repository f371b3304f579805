/*
 * Injects an EditVehicleInfoFragment with the appCoordinator provider's current value and with a
 * view-model factory that this injector creates once from the reservationRepository and logger
 * providers.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;
import rentalsdi.RentalDetailsProviders;
import com.gardarel.rentals.rentalDetails.EditVehicleInfoFragment;

public final class EditVehicleInfoMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public com.gardarel.rentals.rentalDetails.DmvItemsViewModel.DmvItemsViewModelFactory editVehicleInfoFactory;

  public EditVehicleInfoMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
    // Built once per injector and shared by every inject() call; providers, not their values, are
    // passed in.
    this.editVehicleInfoFactory = new com.gardarel.rentals.rentalDetails.RentalDetailsViewModelFactory(new RentalDetailsProviders(component.reservationRepository, component.logger));
  }

  @Override
  public void inject(Object instance) {
    // An argument that is not an EditVehicleInfoFragment throws ClassCastException before either
    // field is set.
    EditVehicleInfoFragment target = (EditVehicleInfoFragment) instance;
    // viewModelFactory takes the appCoordinator provider's value, fetched anew on each call, while
    // dmvProvider gets the stored factory.
    target.viewModelFactory = component.appCoordinator.get();
    target.dmvProvider = editVehicleInfoFactory;
  }
}
