/*
 * Hands out a new LQAddressFragmentSubcomponentFactory on each get, built from the component's
 * self field.
 */
package app.di;

import dagger.internal.Provider;

import di.DaggerNeighborAppComponent;

public final class LQAddressFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQAddressFragmentSubcomponentFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new LQAddressFragmentSubcomponentFactory(this.component.self);
    }
}
