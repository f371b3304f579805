package app.di;

import dagger.internal.Provider;

public final class RentalsTabFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public RentalsTabFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Each get() returns a new factory bound to component.self, not to this component.
        return new RentalsTabFragmentSubcomponentFactory(this.component.self);
    }
}
