/*
 * Sets a HostEndReservationFragment's view-model factory, tracker, reservation repository and
 * logger from the component's providers in written order, calling get on each per inject.
 */
package app.di;

import com.gardarel.listings.reservation.end.HostEndReservationFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class HostEndReservationFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public HostEndReservationFragmentInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // Throws ClassCastException for any other type before anything is assigned.
        HostEndReservationFragment instance = (HostEndReservationFragment) o;
        instance.viewModelFactory = this.component.viewModelFactory.get();
        // tracker is filled from the appCoordinator provider.
        instance.tracker = this.component.appCoordinator.get();
        instance.reservationRepository = this.component.reservationRepository.get();
        instance.logger = this.component.logger.get();
    }
}
