package app.di;

import dagger.internal.Provider;

public final class ReservationsListFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public ReservationsListFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Every get() creates a new factory on component.self, and none is reused.
        return new ReservationsListFragmentSubcomponentFactory(this.component.self);
    }
}
