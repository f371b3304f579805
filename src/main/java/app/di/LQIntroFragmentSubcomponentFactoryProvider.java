/*
 * Each get() returns a new LQIntroFragmentSubcomponentFactory bound to component.self, typed as
 * Object; nothing is cached between calls.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQIntroFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQIntroFragmentSubcomponentFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new LQIntroFragmentSubcomponentFactory(this.component.self);
    }
}
