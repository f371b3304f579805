/*
 * Hands out a new CynoMexFragmentSubcomponentFactory on each get, built from the component's self
 * field.
 */
package app.di;

import dagger.internal.Provider;

import di.DaggerNeighborAppComponent;

public final class CynoMexFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public CynoMexFragmentSubcomponentFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new CynoMexFragmentSubcomponentFactory(this.component.self);
    }
}
