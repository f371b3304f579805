/*
 * Factory for HostCancelReservationFragment injectors: create checks the argument's type and
 * rejects null through getClass, then hands back a new members injector that shares this
 * component.
 */
package app.di;

import com.gardarel.listings.reservation.cancel.HostCancelReservationFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class HostCancelReservationInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public HostCancelReservationInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((HostCancelReservationFragment) obj).getClass();
        // Each create call returns a separate injector, but all of them read the same component.
        return new HostCancelReservationMembersInjector(component);
    }
}
