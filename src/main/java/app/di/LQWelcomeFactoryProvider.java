package app.di;

public final class LQWelcomeFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public LQWelcomeFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * No caching: every get() constructs another factory around component.self.
   */
  @Override
  public Object get() {
    return new LQWelcomeFragmentInjectorFactory(component.self);
  }
}
