/*
 * Each get builds a new LQSpaceTraceEducationFragmentSubcomponentFactory from the component's self
 * field, so no instance is reused.
 */
package app.di;

import dagger.internal.Provider;

import di.DaggerNeighborAppComponent;

public final class LQSpaceTraceEducationFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQSpaceTraceEducationFragmentSubcomponentFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new LQSpaceTraceEducationFragmentSubcomponentFactory(this.component.self);
    }
}
