/*
 * Supplies a typed AndroidInjector.Factory. Every get creates a new
 * ReservationsListFragmentSubcomponentFactory from the component's self field, with no caching
 * between calls.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class ReservationsListFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final DaggerNeighborAppComponent component;

    public ReservationsListFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector.Factory<?> get() {
        return new ReservationsListFragmentSubcomponentFactory(this.component.self);
    }
}
