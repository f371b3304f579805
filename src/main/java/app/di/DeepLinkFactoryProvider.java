package app.di;

public final class DeepLinkFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public DeepLinkFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Returns a fresh injector factory per call, built from component.self.
   */
  @Override
  public Object get() {
    return new DeepLinkInjectorFactory(component.self);
  }
}
