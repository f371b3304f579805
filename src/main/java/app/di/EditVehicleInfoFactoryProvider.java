package app.di;

public final class EditVehicleInfoFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public EditVehicleInfoFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Each call returns a new injector factory built from component.self.
   */
  @Override
  public Object get() {
    return new EditVehicleInfoFragmentInjectorFactory(component.self);
  }
}
