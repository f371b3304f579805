/*
 * Each get builds a new PaymentHistoryFragmentSubcomponentFactory from the component's self field,
 * so callers never share one.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class PaymentHistoryFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public PaymentHistoryFragmentSubcomponentFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new PaymentHistoryFragmentSubcomponentFactory(this.component.self);
    }
}
