/*
 * Each get() returns a new LQSizeFragmentSubcomponentFactory built from the component's self
 * field, with no caching.
 */
package app.di;

import dagger.internal.Provider;

import di.DaggerNeighborAppComponent;

public final class LQSizeFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public LQSizeFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new LQSizeFragmentSubcomponentFactory(component.self);
  }
}
