/*
 * Each get() creates a new LQDiscountInjectorProvider from component.self and returns it as
 * Object; no instance is kept between calls.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQDiscountFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQDiscountFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new LQDiscountInjectorProvider(this.component.self);
    }
}
