/*
 * Sets five fields of a ReservationInitialLoadingFragment: four from component providers and one
 * loader object built new on each inject.
 */
package app.di;

import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment;

import app.di.chatviewmodel.ReservationDataLoader;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ReservationInitialLoadingMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public ReservationInitialLoadingMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // The cast throws ClassCastException for any other type, so no partial injection happens.
        ReservationInitialLoadingFragment reservationInitialLoadingFragment = (ReservationInitialLoadingFragment) obj;
        DaggerNeighborAppComponent appComponent = component;
        reservationInitialLoadingFragment.analytics = appComponent.appCoordinator.get();
        reservationInitialLoadingFragment.factory = appComponent.viewModelFactory.get();
        reservationInitialLoadingFragment.logger = appComponent.logger.get();
        // store is filled from the userPreferences provider, and analytics above from
        // appCoordinator.
        reservationInitialLoadingFragment.store = appComponent.userPreferences.get();
        // The loader receives the user, reservation and listing repositories through three
        // separate get calls; it is not shared between fragments.
        reservationInitialLoadingFragment.reservationInfoUseCase = new ReservationDataLoader(appComponent.userRepository.get(), appComponent.reservationRepository.get(), appComponent.listingRepository.get());
    }
}
