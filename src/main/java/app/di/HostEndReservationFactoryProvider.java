/*
 * Each get returns a new HostEndReservationFragmentSubcomponentFactory, built from the self field
 * of the held NeighborAppComponent.
 */
package app.di;

import dagger.internal.Provider;

public final class HostEndReservationFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public HostEndReservationFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new HostEndReservationFragmentSubcomponentFactory(this.component.self);
    }
}
