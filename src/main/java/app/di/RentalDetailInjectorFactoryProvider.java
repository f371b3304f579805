package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

/**
 * Each get() creates a new RentalDetailInjectorFactory from component.self and returns it as
 * Object; no instance is cached.
 */
public final class RentalDetailInjectorFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public RentalDetailInjectorFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new RentalDetailInjectorFactory(this.component.self);
    }
}
