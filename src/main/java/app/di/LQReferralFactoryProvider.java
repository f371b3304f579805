/*
 * Each get() returns a new LQReferralFragmentSubcomponentFactory built from the component's self
 * field; no instance is kept.
 */
package app.di;

import dagger.internal.Provider;

import di.DaggerNeighborAppComponent;

public final class LQReferralFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public LQReferralFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new LQReferralFragmentSubcomponentFactory(component.self);
  }
}
