package app.di;

import dagger.internal.Provider;

public final class LQInitialLoadingFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public LQInitialLoadingFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Every get() creates a separate factory, and all of them share component.self.
        return new LQInitialLoadingFragmentSubcomponentFactory(this.component.self);
    }
}
