/*
 * Creates the members injector for a reservation detail fragment. The returned injector holds the
 * shared component and fills the fragment's fields later, when inject is called.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.listings.reservation.details.ReservationDetailFragment;


/**
 * The argument must be a non-null ReservationDetailFragment, or create throws before an injector
 * exists.
 */
public final class ReservationInfoInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ReservationInfoInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ReservationDetailFragment reservationDetailFragment = (ReservationDetailFragment) obj;
        reservationDetailFragment.getClass();
        // A new injector is returned on every call.
        return new ReservationInfoMembersInjector(this.component);
    }
}
