/*
 * Each get call builds a new COInventoryInjectorProvider from the component's self field, so
 * callers receive a fresh object every time.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class COInventoryFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public COInventoryFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new COInventoryInjectorProvider(component.self);
  }
}
