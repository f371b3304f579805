/*
 * Every get builds a new LQNameFragmentSubcomponentFactory and passes it the component's self
 * field, not this provider's component reference.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQNameFragmentFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQNameFragmentFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new LQNameFragmentSubcomponentFactory(this.component.self);
    }
}
