/*
 * Each get hands back a new LQQuantityFragmentSubcomponentFactory wired to the component's self
 * field; no instance is reused.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQQuantityFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQQuantityFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new LQQuantityFragmentSubcomponentFactory(this.component.self);
    }
}
