package app.di;

public final class LQVouchesFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public LQVouchesFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Each get() returns a fresh factory bound to component.self.
   */
  @Override
  public Object get() {
    return new LQVouchesFragmentInjectorFactory(component.self);
  }
}
