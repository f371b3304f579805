/*
 * Hands out a new RentalInventoryInjectorFactory on each get(), built from the
 * NeighborAppComponent's self field.
 */
package app.di;

public final class RentalInventoryFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public RentalInventoryFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new RentalInventoryInjectorFactory(component.self);
  }
}
