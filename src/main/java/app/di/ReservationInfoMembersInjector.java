package app.di;

import com.gardarel.listings.reservation.details.ReservationInfoFragment;

import injection.Injector;
import app.di.chatviewmodel.ReservationDataLoader;

/**
 * Fills the fragment's fields, calling each provider afresh on every injection.
 */
public final class ReservationInfoMembersInjector implements Injector {
    public final AppComponent component;

    public ReservationInfoMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ReservationInfoFragment reservationInfoFragment = (ReservationInfoFragment) obj;
        reservationInfoFragment.appCoordinator = this.component.appCoordinatorProvider.get();
        reservationInfoFragment.logger = this.component.loggerProvider.get();
        reservationInfoFragment.factory = this.component.sessionManagerProvider.get();
        reservationInfoFragment.reservationRepository = this.component.reservationRepositoryProvider.get();
        reservationInfoFragment.remoteConfigRepo = this.component.remoteConfigRepositoryProvider.get();
        reservationInfoFragment.reviewRepository = this.component.reviewRepositoryProvider.get();
        reservationInfoFragment.tracker = this.component.trackerProvider.get();
        reservationInfoFragment.earningsRepository = this.component.earningsRepositoryProvider.get();
        // The event tracker comes from the component's static helper rather than a provider.
        reservationInfoFragment.eventTracker = AppComponent.createEventTracker(this.component);
        // The loader's repositories come from separate get() calls, made after the
        // reservationRepository field is already set.
        reservationInfoFragment.dataLoader = new ReservationDataLoader(this.component.userRepositoryProvider.get(), this.component.reservationRepositoryProvider.get(), this.component.listingRepositoryProvider.get());
        reservationInfoFragment.preferences = this.component.preferencesProvider.get();
    }
}
