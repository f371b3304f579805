package app.di;

public final class LQObvaRioFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public LQObvaRioFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Each call builds another factory from component.self; nothing is reused.
   */
  @Override
  public Object get() {
    return new LQObvaRioFragmentSubcomponentFactory(component.self);
  }
}
