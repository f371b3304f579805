/*
 * Hands out a new LQAccessFragmentInjectorFactory on each get(), built from component.self; a
 * caller that needs one shared factory has to keep it itself.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQAccessFragmentInjectorFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQAccessFragmentInjectorFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new LQAccessFragmentInjectorFactory(this.component.self);
    }
}
