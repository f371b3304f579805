package app.di;

import com.gardarel.rentals.rentalDetails.RentalDetailsActivity;

import p20.a_2;

public final class RentalDetailsMembersInjector implements a_2 {
    public final AppComponent component;

    public RentalDetailsMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Assigns ten fields in sequence; if a provider throws, fields set before it keep their
     * values.
     */
    @Override
    public final void b(Object obj) {
        RentalDetailsActivity rentalDetailsActivity = (RentalDetailsActivity) obj;
        AppComponent appComponent = component;
        rentalDetailsActivity.userRepository = appComponent.userRepository.get();
        rentalDetailsActivity.analyticsTracker = appComponent.sessionManager.get();
        rentalDetailsActivity.reservationRepository = appComponent.reservationRepository.get();
        rentalDetailsActivity.listingRepository = appComponent.listingRepository.get();
        rentalDetailsActivity.reviewRepository = appComponent.reviewRepository.get();
        rentalDetailsActivity.paymentsRepository = appComponent.paymentsRepository.get();
        rentalDetailsActivity.messageRepository = appComponent.navigationHelper.get();
        rentalDetailsActivity.notificationManager = appComponent.logger.get();
        // Unlike the others, this value comes from a static AppComponent method given the whole
        // component, not from a provider field.
        rentalDetailsActivity.resourceProvider = AppComponent.createResourceProvider(appComponent);
        rentalDetailsActivity.dialogController = appComponent.remoteConfigRepository.get();
    }
}
