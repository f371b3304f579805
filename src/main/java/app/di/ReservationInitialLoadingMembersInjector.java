package app.di;

import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.user.UserRepository;

import app.di.chatviewmodel.ReservationDataLoader;
import p20.a_2;

public final class ReservationInitialLoadingMembersInjector implements a_2 {
    public final AppComponent component;

    public ReservationInitialLoadingMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Both the fields and the loader pull repositories through get(); each result is a separate
     * call, shared only if its provider returns the same object.
     */
    @Override
    public final void b(Object obj) {
        ReservationInitialLoadingFragment reservationInitialLoadingFragment = (ReservationInitialLoadingFragment) obj;
        AppComponent appComponent = component;
        reservationInitialLoadingFragment.analytics = appComponent.navigator.get();
        reservationInitialLoadingFragment.viewModelFactory = appComponent.viewModelFactory.get();
        reservationInitialLoadingFragment.logger = appComponent.logger.get();
        ListingRepository unusedListingRepository = appComponent.listingRepository.get();
        UserRepository unusedUserRepository = appComponent.userRepository.get();
        reservationInitialLoadingFragment.navigationHelper = appComponent.navigationHelper.get();
        ReservationRepository unusedReservationRepository = appComponent.reservationRepository.get();
        // A new loader per injection; arguments go in the order user, reservation, listing and
        // must match the constructor.
        reservationInitialLoadingFragment.reservationDataLoader = new ReservationDataLoader(appComponent.userRepository.get(), appComponent.reservationRepository.get(), appComponent.listingRepository.get());
    }
}
