/*
 * Each get() returns a new HostEductionActivitySubcomponentFactory built from the component's self
 * field, and no instance is kept.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class GarreVikFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public GarreVikFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new HostEductionActivitySubcomponentFactory(component.self);
  }
}
