/*
 * Returns a fresh LQPhotoUploadInjectorFactory on each get, constructed from the self field of the
 * held component.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQPhotoUploadFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQPhotoUploadFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new LQPhotoUploadInjectorFactory(this.component.self);
    }
}
