/*
 * Each get builds a new ReservationActivityInjectorFactory from the self field of the component
 * stored at construction.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class ReservationActivityInjectorFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public ReservationActivityInjectorFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ReservationActivityInjectorFactory(component.self);
    }
}
