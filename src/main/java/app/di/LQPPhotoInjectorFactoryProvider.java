/*
 * Each get() builds a new LQPPhotoInjectorFactory from component.self and returns it as Object; no
 * instance is kept.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQPPhotoInjectorFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQPPhotoInjectorFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new LQPPhotoInjectorFactory(this.component.self);
    }
}
