/*
 * Each get() returns a new LQTypeFragmentInjectorFactory built from the component's self field,
 * with no caching.
 */
package app.di;

import dagger.internal.Provider;

import di.DaggerNeighborAppComponent;

public final class LQTypeFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public LQTypeFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new LQTypeFragmentInjectorFactory(component.self);
  }
}
