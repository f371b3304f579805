/*
 * Each get returns a new ReservationInitialLoadingInjectorProvider from component.self; that
 * factory's create in turn makes the members injector.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class ReservationInitialLoadingProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public ReservationInitialLoadingProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ReservationInitialLoadingInjectorProvider(component.self);
    }
}
