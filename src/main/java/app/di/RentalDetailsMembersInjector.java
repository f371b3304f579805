/*
 * Wires a RentalDetailsActivity from the component. Nine fields take a provider's current value,
 * and one comes from a ChatViewModelFactory built around the userPreferences, chatRepository and
 * userRepository providers.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import app.di.chatviewmodel.ChatViewModelFactory;
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity;
import dagger.android.AndroidInjector;

public final class RentalDetailsMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public RentalDetailsMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    /**
     * Fills the activity's ten fields; the conversation use case is built new for each activity.
     */
    @Override
    public final void inject(Object obj) {
        // A non-RentalDetailsActivity argument throws ClassCastException here, before any field is
        // assigned.
        RentalDetailsActivity rentalDetailsActivity = (RentalDetailsActivity) obj;
        DaggerNeighborAppComponent appComponent = component;
        rentalDetailsActivity.userRepository = appComponent.userRepository.get();
        rentalDetailsActivity.analyticsTracker = appComponent.appConfig.get();
        rentalDetailsActivity.reservationRepository = appComponent.reservationRepository.get();
        rentalDetailsActivity.listingRepository = appComponent.listingRepository.get();
        rentalDetailsActivity.reviewRepository = appComponent.reviewRepository.get();
        rentalDetailsActivity.paymentsRepository = appComponent.paymentsRepository.get();
        // messageRepository and notificationManager are filled from the userPreferences and logger
        // providers respectively.
        rentalDetailsActivity.messageRepository = appComponent.userPreferences.get();
        rentalDetailsActivity.notificationManager = appComponent.logger.get();
        // ChatViewModelFactory receives the provider objects themselves rather than their values,
        // and its get result is cast to StartConversationUseCase; if it returns any other type,
        // that cast throws ClassCastException.
        rentalDetailsActivity.resourceProvider = (app.di.chatviewmodel.StartConversationUseCase)
            new ChatViewModelFactory(appComponent.userPreferences, appComponent.chatRepository, appComponent.userRepository).get();
        rentalDetailsActivity.dialogController = appComponent.remoteConfigRepository.get();
    }
}
