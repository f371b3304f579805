/*
 * Each get call builds a new ValriVanActivitySubcomponentFactory from the component's self field,
 * so callers never share one.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class ValriVanFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public ValriVanFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final Object get() {
    return new ValriVanActivitySubcomponentFactory(component.self);
  }
}
