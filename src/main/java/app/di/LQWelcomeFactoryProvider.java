/*
 * Each get() returns a new LQWelcomeFragmentInjectorFactory built from the component's self field;
 * nothing is cached.
 */
package app.di;

import dagger.internal.Provider;

import di.DaggerNeighborAppComponent;

public final class LQWelcomeFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public LQWelcomeFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new LQWelcomeFragmentInjectorFactory(component.self);
  }
}
