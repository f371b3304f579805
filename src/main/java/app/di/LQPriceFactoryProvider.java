/*
 * Each get() creates a new LQPriceInjectorProvider from component.self and returns it as Object;
 * nothing is cached.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQPriceFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQPriceFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new LQPriceInjectorProvider(this.component.self);
    }
}
