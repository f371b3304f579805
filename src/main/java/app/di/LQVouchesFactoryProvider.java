/*
 * Each get() returns a new LQVouchesFragmentInjectorFactory built from the component's self field;
 * nothing is cached.
 */
package app.di;

import dagger.internal.Provider;

import di.DaggerNeighborAppComponent;

public final class LQVouchesFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public LQVouchesFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new LQVouchesFragmentInjectorFactory(component.self);
  }
}
