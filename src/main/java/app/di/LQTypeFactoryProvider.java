package app.di;

public final class LQTypeFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public LQTypeFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Each call creates another LQTypeFragment injector factory around component.self.
   */
  @Override
  public Object get() {
    return new LQTypeFragmentInjectorFactory(component.self);
  }
}
