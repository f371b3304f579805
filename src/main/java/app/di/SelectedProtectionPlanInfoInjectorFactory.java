package app.di;

import com.gardarel.rentals.protection.SelectedProtectionPlanInfoFragment;

public final class SelectedProtectionPlanInfoInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public SelectedProtectionPlanInfoInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Only validates the seed: null throws NullPointerException, a wrong type ClassCastException,
   * and nothing is stored.
   */
  @Override
  public p20.a_2 a(Object seedInstance) {
    ((SelectedProtectionPlanInfoFragment) seedInstance).getClass();
    return new SelectedProtectionPlanInfoMembersInjector(component);
  }
}
