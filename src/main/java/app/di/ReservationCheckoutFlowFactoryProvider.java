package app.di;

public final class ReservationCheckoutFlowFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public ReservationCheckoutFlowFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Returns a new factory on every call, constructed from component.self.
   */
  @Override
  public Object get() {
    return new ReservationCheckoutFlowActivitySubcomponentFactory(component.self);
  }
}
