/*
 * Each get() builds a new COPaymentFragmentSubcomponentFactory from the component's self field.
 * Nothing is cached, so two calls give two distinct factories.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class COPaymentFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public COPaymentFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new COPaymentFragmentSubcomponentFactory(component.self);
  }
}
