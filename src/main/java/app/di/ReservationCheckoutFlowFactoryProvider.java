/*
 * Each get() returns a new ReservationCheckoutFlowActivitySubcomponentFactory built from the
 * component's self field. Nothing is cached, so each call yields a distinct factory.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class ReservationCheckoutFlowFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public ReservationCheckoutFlowFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ReservationCheckoutFlowActivitySubcomponentFactory(component.self);
  }
}
