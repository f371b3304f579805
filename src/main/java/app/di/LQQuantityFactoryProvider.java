package app.di;

import dagger.internal.Provider;

public final class LQQuantityFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public LQQuantityFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Returns a new factory holding component.self on each get().
        return new LQQuantityFragmentSubcomponentFactory(this.component.self);
    }
}
