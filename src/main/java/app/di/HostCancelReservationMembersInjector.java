/*
 * Fills four fields of a HostCancelReservationFragment from component providers in written order:
 * viewModelFactory, analytics, reservationRepository, then logger.
 */
package app.di;

import com.gardarel.listings.reservation.cancel.HostCancelReservationFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class HostCancelReservationMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public HostCancelReservationMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // The cast throws ClassCastException for any other type, before any field is touched.
        HostCancelReservationFragment hostCancelReservationFragment = (HostCancelReservationFragment) obj;
        DaggerNeighborAppComponent appComponent = component;
        hostCancelReservationFragment.viewModelFactory = appComponent.viewModelFactory.get();
        // analytics takes its value from the appCoordinator provider, so any change to that
        // binding also reaches this fragment.
        hostCancelReservationFragment.analytics = appComponent.appCoordinator.get();
        hostCancelReservationFragment.reservationRepository = appComponent.reservationRepository.get();
        hostCancelReservationFragment.logger = appComponent.logger.get();
    }
}
