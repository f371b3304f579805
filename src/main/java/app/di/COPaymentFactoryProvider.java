package app.di;

public final class COPaymentFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public COPaymentFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Every get() constructs a new factory around component.self.
   */
  @Override
  public Object get() {
    return new COPaymentFragmentSubcomponentFactory(component.self);
  }
}
