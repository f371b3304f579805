/*
 * Each get() returns a new EditVehicleInfoFragmentInjector built from the component's self field,
 * and no instance is kept between calls.
 */
package app.di;

import di.DaggerNeighborAppComponent;
import dagger.internal.Provider;

public final class EditVehicleInfoFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public EditVehicleInfoFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new EditVehicleInfoFragmentInjector(component.self);
  }
}
