package app.di;

import dagger.internal.Provider;

public final class AuthActivityFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public AuthActivityFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Returns a new factory holding component.self on every get().
        return new AuthActivitySubcomponentFactory(this.component.self);
    }
}
