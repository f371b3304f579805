/*
 * Checks that the argument is a non-null HostEndReservationFragment, then returns a fresh
 * HostEndReservationFragmentInjector that shares this factory's component.
 */
package app.di;

import com.gardarel.listings.reservation.end.HostEndReservationFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class HostEndReservationFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public HostEndReservationFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((HostEndReservationFragment) instance).getClass();
        // Each create makes a new injector; the checked instance is not kept and serves only the
        // type check.
        return new HostEndReservationFragmentInjector(this.component);
    }
}
