/*
 * Each get() returns a new PaymentMethodSelectionInjectorFactory built from component.self;
 * callers that need a single factory have to keep the first one.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class PaymentMethodSelectionInjectorFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public PaymentMethodSelectionInjectorFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PaymentMethodSelectionInjectorFactory(this.component.self);
    }
}
