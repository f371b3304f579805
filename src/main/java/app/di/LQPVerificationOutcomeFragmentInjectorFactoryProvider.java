/*
 * Produces a new LQPVerificationOutcomeFragmentInjectorFactory from component.self on every get,
 * through dagger's internal Provider interface, and caches nothing.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQPVerificationOutcomeFragmentInjectorFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public LQPVerificationOutcomeFragmentInjectorFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new LQPVerificationOutcomeFragmentInjectorFactory(component.self);
  }
}
