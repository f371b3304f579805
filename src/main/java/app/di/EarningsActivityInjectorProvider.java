/*
 * Each get constructs a fresh EarningsActivityInjectorFactory from the stored component's self
 * field, so a caller holding two results holds two separate factories.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class EarningsActivityInjectorProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public EarningsActivityInjectorProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new EarningsActivityInjectorFactory(component.self);
  }
}
