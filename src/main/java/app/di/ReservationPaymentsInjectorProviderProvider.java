/*
 * Each get returns a new ReservationPaymentsInjectorProvider built from the component's self
 * field.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class ReservationPaymentsInjectorProviderProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public ReservationPaymentsInjectorProviderProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new ReservationPaymentsInjectorProvider(this.component.self);
    }
}
