package app.di;

import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment;

public final class LQVehicleMapInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public LQVehicleMapInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Checks the seed is a non-null LQVehicleMapFragment, then returns a new injector.
   */
  @Override
  public p20.a_2 a(Object seedInstance) {
    ((LQVehicleMapFragment) seedInstance).getClass();
    return new LQVehicleMapMembersInjector(component);
  }
}
