package app.di;

import app.rentals.edit.VehicleInfoProviders;
import com.gardarel.rentals.rentalDetails.EditVehicleInfoFragment;

public final class EditVehicleInfoMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public r20.e_2 editVehicleInfoFactory;

  public EditVehicleInfoMembersInjector(NeighborAppComponent component) {
    this.component = component;
    // Built once per injector and shared by every b() call; providers, not their values, are
    // passed in.
    this.editVehicleInfoFactory = r20.e_2.a(new com.gardarel.rentals.rentalDetails.RentalDetailsViewModelFactory_Factory(new VehicleInfoProviders(component.reservationRepositoryProvider, component.loggerProvider)));
  }

  @Override
  public void b(Object instance) {
    EditVehicleInfoFragment target = (EditVehicleInfoFragment) instance;
    target.viewModelFactory = component.appCoordinatorProvider.get();
    // The cast throws ClassCastException if the held value is not a DmvItemsViewModelFactory.
    target.dmvProvider = (com.gardarel.rentals.rentalDetails.DmvItemsViewModel.DmvItemsViewModelFactory) editVehicleInfoFactory.a;
  }
}
