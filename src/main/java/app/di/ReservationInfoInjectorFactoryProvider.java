/*
 * Each get call returns a fresh ReservationInfoInjectorFactory made from the stored component's
 * self field.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class ReservationInfoInjectorFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public ReservationInfoInjectorFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ReservationInfoInjectorFactory(component.self);
    }
}
