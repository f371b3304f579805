/*
 * Each get call returns a new LQRestrictionsFragmentSubcomponentFactory built from the component's
 * self field rather than the component field.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQRestrictionsFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public LQRestrictionsFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final Object get() {
    return new LQRestrictionsFragmentSubcomponentFactory(component.self);
  }
}
