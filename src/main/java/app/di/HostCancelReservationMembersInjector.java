package app.di;

import com.gardarel.listings.reservation.cancel.HostCancelReservationFragment;

import app.links.UrlBuilder;
import p20.a_2;

public final class HostCancelReservationMembersInjector implements a_2 {
    public final AppComponent component;

    public HostCancelReservationMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * The cast runs first, so a non-HostCancelReservationFragment argument throws while the
     * fragment is still unchanged; four fields are then set in order.
     */
    @Override
    public final void b(Object obj) {
        HostCancelReservationFragment hostCancelReservationFragment = (HostCancelReservationFragment) obj;
        AppComponent appComponent = component;
        hostCancelReservationFragment.viewModelFactory = appComponent.viewModelFactory.get();
        hostCancelReservationFragment.analytics = appComponent.navigator.get();
        hostCancelReservationFragment.reservationRepository = appComponent.reservationRepository.get();
        hostCancelReservationFragment.logger = appComponent.logger.get();
        UrlBuilder unused = appComponent.stringProvider.get();
    }
}
