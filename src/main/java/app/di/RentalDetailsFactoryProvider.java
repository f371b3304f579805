package app.di;

import dagger.internal.Provider;

public final class RentalDetailsFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public RentalDetailsFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Every get() builds a new instance holding component.self.
        return new RentalDetailsInjectorProvider(this.component.self);
    }
}
