/*
 * Each get() returns a new DeepLinkInjectorFactory made from the component's self field, with no
 * caching between calls.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class DeepLinkFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public DeepLinkFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new DeepLinkInjectorFactory(component.self);
  }
}
