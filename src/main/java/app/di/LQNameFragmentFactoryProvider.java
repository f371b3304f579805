package app.di;

import dagger.internal.Provider;

public final class LQNameFragmentFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public LQNameFragmentFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Each get() creates a separate factory, and all of them hold component.self.
        return new LQNameFragmentSubcomponentFactory(this.component.self);
    }
}
