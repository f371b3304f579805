package app.di;

public final class COZenroRenFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public COZenroRenFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Each call returns a new factory bound to component.self.
   */
  @Override
  public Object get() {
    return new COZenroRenFragmentSubcomponentFactory(component.self);
  }
}
