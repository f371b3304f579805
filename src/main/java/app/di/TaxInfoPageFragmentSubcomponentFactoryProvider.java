/*
 * Supplies a new tax info page fragment subcomponent factory on every get. It passes along the
 * component's self reference and keeps nothing between calls.
 */
package app.di;

import dagger.internal.Provider;

import di.DaggerNeighborAppComponent;

public final class TaxInfoPageFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public TaxInfoPageFragmentSubcomponentFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new TaxInfoPageFragmentSubcomponentFactory(this.component.self);
    }
}
