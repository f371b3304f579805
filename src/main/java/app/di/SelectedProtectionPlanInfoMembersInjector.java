package app.di;

import com.gardarel.rentals.protection.SelectedProtectionPlanInfoFragment;

public final class SelectedProtectionPlanInfoMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public SelectedProtectionPlanInfoMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Four fields, each from its own provider get(); a wrong instance type throws before any of them
   * is called.
   */
  @Override
  public void b(Object instance) {
    SelectedProtectionPlanInfoFragment target = (SelectedProtectionPlanInfoFragment) instance;
    target.appCoordinator = component.appCoordinatorProvider.get();
    target.store = component.storeProvider.get();
    target.remoteConfigRepository = component.remoteConfigRepositoryProvider.get();
    target.logger = component.loggerProvider.get();
  }
}
