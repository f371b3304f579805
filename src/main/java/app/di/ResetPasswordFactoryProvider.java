package app.di;

import dagger.internal.Provider;

public final class ResetPasswordFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public ResetPasswordFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Each get() builds a new factory on component.self. This provider holds nothing else.
        return new ResetPasswordFragmentSubcomponentFactory(this.component.self);
    }
}
