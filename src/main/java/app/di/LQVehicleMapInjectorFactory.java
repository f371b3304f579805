/*
 * Turns an LQVehicleMapFragment seed into a new LQVehicleMapMembersInjector over the same
 * component. Another type throws ClassCastException and null throws NullPointerException.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment;

public final class LQVehicleMapInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public LQVehicleMapInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    ((LQVehicleMapFragment) seedInstance).getClass();
    return new LQVehicleMapMembersInjector(component);
  }
}
