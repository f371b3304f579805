/*
 * Each get returns a newly constructed LQPBioFragmentInjectorFactory, built from the self field of
 * the component stored at construction.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQPBioFragmentInjectorFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQPBioFragmentInjectorFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new LQPBioFragmentInjectorFactory(component.self);
    }
}
