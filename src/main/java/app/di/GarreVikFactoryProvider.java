package app.di;

public final class GarreVikFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public GarreVikFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Every get() creates a new factory; nothing is cached between calls.
   */
  @Override
  public Object get() {
    return new HostEductionActivitySubcomponentFactory(component.self);
  }
}
