/*
 * Each get call builds a new PaymentMethodScreenFragmentSubcomponentFactory from the component's
 * self field, so repeated calls never return the same object.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class PaymentMethodScreenFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public PaymentMethodScreenFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final Object get() {
    return new PaymentMethodScreenFragmentSubcomponentFactory(component.self);
  }
}
