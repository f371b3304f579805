/*
 * Creates a fresh RentalsTabFragmentSubcomponentFactory on each get and hands it the component's
 * self field; no factory is cached.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class RentalsTabFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public RentalsTabFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new RentalsTabFragmentSubcomponentFactory(this.component.self);
    }
}
