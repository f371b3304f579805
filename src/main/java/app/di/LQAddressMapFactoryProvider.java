/*
 * Every get call builds a new LQAddressMapInjectorFactory from the component's self field, so no
 * instance is shared between calls.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQAddressMapFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public LQAddressMapFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final Object get() {
    return new LQAddressMapInjectorFactory(component.self);
  }
}
