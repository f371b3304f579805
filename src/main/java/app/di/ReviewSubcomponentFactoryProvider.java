/*
 * Each get returns a new HostCancelReservationInjectorProvider built from the self field of the
 * held NeighborAppComponent.
 */
package app.di;

import dagger.internal.Provider;

public final class ReviewSubcomponentFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public ReviewSubcomponentFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new HostCancelReservationInjectorProvider(this.component.self);
    }
}
