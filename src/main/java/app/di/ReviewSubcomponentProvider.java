/*
 * Each get returns a new SplashActivityInjectorFactory, passing it the component's self field, so
 * every call yields a fresh object.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class ReviewSubcomponentProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public ReviewSubcomponentProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new SplashActivityInjectorFactory(this.component.self);
    }
}
