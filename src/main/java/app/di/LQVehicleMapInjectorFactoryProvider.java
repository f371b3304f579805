/*
 * Each get builds a new LQVehicleMapInjectorFactory from component.self, through dagger's internal
 * Provider interface, and caches no result.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQVehicleMapInjectorFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public LQVehicleMapInjectorFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new LQVehicleMapInjectorFactory(component.self);
  }
}
