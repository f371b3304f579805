package app.di;

public final class LQReferralFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public LQReferralFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Builds a fresh factory from component.self on every get().
   */
  @Override
  public Object get() {
    return new LQReferralFragmentSubcomponentFactory(component.self);
  }
}
