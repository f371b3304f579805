package app.di;

public final class PriceDetailsFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public PriceDetailsFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call builds a new factory from component.self.
    return new PriceDetailsFragmentSubcomponentFactory(component.self);
  }
}
