package app.di;

public final class LQSizeFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public LQSizeFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Every call builds another factory around component.self; none is cached.
   */
  @Override
  public Object get() {
    return new LQSizeFragmentSubcomponentFactory(component.self);
  }
}
