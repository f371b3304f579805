/*
 * Creates an LQInitialLoadingFragmentSubcomponentFactory from the component's self field on every
 * get, so repeated calls give separate factory objects.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQInitialLoadingFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQInitialLoadingFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new LQInitialLoadingFragmentSubcomponentFactory(this.component.self);
    }
}
