/*
 * Fills a reservation detail fragment's fields from the component's providers and builds a new
 * conversation use case on every inject.
 */
package app.di;

import com.gardarel.listings.reservation.details.ReservationDetailFragment;

import app.di.chatviewmodel.StartConversationUseCase;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ReservationInfoMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public ReservationInfoMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ReservationDetailFragment reservationDetailFragment = (ReservationDetailFragment) obj;
        // This field reads the component's appCoordination provider, not the appCoordinator
        // provider that the other injectors use.
        reservationDetailFragment.appCoordinator = this.component.appCoordination.get();
        reservationDetailFragment.logger = this.component.logger.get();
        reservationDetailFragment.store = this.component.store.get();
        reservationDetailFragment.reservationRepository = this.component.reservationRepository.get();
        // Three providers are asked in argument order: preferences, chat, then user repository.
        // Their values go into a use case that belongs to this fragment alone.
        reservationDetailFragment.getOrCreateConversationUseCase = new StartConversationUseCase(this.component.userPreferences.get(), this.component.chatRepository.get(), this.component.userRepository.get());
    }
}
