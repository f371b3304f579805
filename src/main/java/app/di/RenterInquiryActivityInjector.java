/*
 * Injects a RenterInquiryActivity with four view model factories and two component values. The
 * constructor builds four wrappers, each around a factory provider whose dependencies come from
 * the component; b then reads each wrapper's a field and casts it to the type the activity
 * expects. The wrappers belong to this injector, so every activity injected through it receives
 * values read from the same four wrappers.
 */
package app.di;

import app.di.chat.ChatComponentModule;
import app.di.chat.ChatPresenterFactoryImpl;
import app.di.chat.StorageQuestionnaireViewModel;
import app.booking.SpaceAvailabilityDependencies;
import app.booking.SpaceAvailabilityFactoryProvider;
import app.booking.SpaceAvailabilityViewModel;
import app.inquiry.ListingDetailDependencies;
import app.inquiry.ListingDetailFactoryProvider;
import app.inquiry.ListingDetailViewModel;
import app.reservation.delay.CheckoutDependencies;
import app.reservation.delay.CheckoutFactoryProvider;
import app.reservation.delay.CheckoutViewModel;
import com.gardarel.rentals.inquiry.RenterInquiryActivity;
import p20.a_2;
import r20.e_2;

public final class RenterInquiryActivityInjector implements a_2 {
    public final AppComponent component;
    /**
     * Feeds formViewModelFactory.
     */
    public e_2 filtersProvider;
    /**
     * Feeds faqViewModelFactory.
     */
    public e_2 paymentsProvider;
    /**
     * Feeds initialViewModelFactory.
     */
    public e_2 stepsProvider;
    /**
     * Feeds messageSentAckViewModelFactory.
     */
    public e_2 attachmentsProvider;

    public RenterInquiryActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
        // The dependency objects receive the component's fields as they are, without calling get
        // on them.
        this.stepsProvider = e_2.a(new ListingDetailFactoryProvider(new ListingDetailDependencies(appComponent.resources, appComponent.listingRepositoryProvider, appComponent.reservationRepositoryProvider, appComponent.userRepositoryProvider, appComponent.reviewRepositoryProvider, appComponent.urlBuilderProvider, appComponent.userPreferencesProvider, appComponent.loggerProvider)));
        this.paymentsProvider = e_2.a(new SpaceAvailabilityFactoryProvider(new SpaceAvailabilityDependencies(appComponent.resources, appComponent.userPreferencesProvider, appComponent.loggerProvider)));
        this.filtersProvider = e_2.a(new ChatPresenterFactoryImpl(new ChatComponentModule(appComponent.resources, appComponent.userPreferencesProvider, appComponent.loggerProvider, appComponent.sessionProvider, appComponent.chatConfigProvider, appComponent.chatViewModelFactory, appComponent.chatRepositoryFactory)));
        this.attachmentsProvider = e_2.a(new CheckoutFactoryProvider(new CheckoutDependencies(appComponent.resources, appComponent.userPreferencesProvider, appComponent.loggerProvider)));
    }

    @Override
    public final void b(Object obj) {
        RenterInquiryActivity renterInquiryActivity = (RenterInquiryActivity) obj;
        // Each cast has to match the type the wrapper actually holds; otherwise ClassCastException
        // is thrown partway, leaving the earlier fields set.
        renterInquiryActivity.initialViewModelFactory = (ListingDetailViewModel.ViewModelFactory) this.stepsProvider.a;
        renterInquiryActivity.faqViewModelFactory = (SpaceAvailabilityViewModel.SpaceAvailabilityViewModelFactory) this.paymentsProvider.a;
        renterInquiryActivity.formViewModelFactory = (StorageQuestionnaireViewModel.ViewModelFactory) this.filtersProvider.a;
        renterInquiryActivity.messageSentAckViewModelFactory = (CheckoutViewModel.CheckoutViewModelFactory) this.attachmentsProvider.a;
        // appSettings takes the coordinator and helper takes the logger.
        renterInquiryActivity.appSettings = this.component.appCoordinatorProvider.get();
        renterInquiryActivity.helper = this.component.loggerProvider.get();
    }
}
