/*
 * Makes ReservationInitialLoadingFragment injectors: create checks the seed's type and non-null
 * status, then returns a new members injector that shares this component.
 */
package app.di;

import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ReservationInitialLoadingInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ReservationInitialLoadingInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((ReservationInitialLoadingFragment) obj).getClass();
        // Every create call yields a separate injector, and all of them read the same component's
        // providers.
        return new ReservationInitialLoadingMembersInjector(component);
    }
}
