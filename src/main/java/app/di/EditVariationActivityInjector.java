package app.di;

import app.links.UrlBuilder;
import app.review.UserPreferences;
import app.tracking.AnalyticsTracker;
import com.gardarel.listings.variation.EditVariationActivity;
import com.gardarel.listings.variation.ListingVariationViewModel;
import com.gardarel.listings.variation.VariationViewModelFactory;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.user.UserRepository;
import app.listing2.ListingDependencies;
import p20.a_2;
import r20.e_2;

/**
 * Each injector instance carries its own variation factory holder, created along with it.
 */
public final class EditVariationActivityInjector implements a_2 {
    public final AppComponent component;
    public e_2 variationProvider;

    public EditVariationActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
        // The holder is built once here from the component's providers and resources, and every b
        // call on this injector shares it.
        this.variationProvider = e_2.a(new VariationViewModelFactory(new ListingDependencies(appComponent.listingRepositoryProvider, appComponent.userRepositoryProvider, appComponent.resources, appComponent.loggerProvider, appComponent.userPreferencesProvider)));
    }

    @Override
    public final void b(Object obj) {
        EditVariationActivity editVariationActivity = (EditVariationActivity) obj;
        editVariationActivity.repository = this.component.eventTrackerProvider.get();
        editVariationActivity.appCoordinator = this.component.appCoordinatorProvider.get();
        // The following values are resolved but not stored.
        ListingRepository listingRepository = this.component.listingRepositoryProvider.get();
        ReservationRepository reservationRepository = this.component.reservationRepositoryProvider.get();
        UserPreferences userPreferences = this.component.userPreferencesProvider.get();
        // Unlike the lookups around it, this one stores its result, on bottomSheetFactory.
        editVariationActivity.bottomSheetFactory = this.component.loggerProvider.get();
        AnalyticsTracker analyticsTracker = this.component.analyticsTrackerProvider.get();
        UrlBuilder urlBuilder = this.component.urlBuilderProvider.get();
        UserRepository userRepository = this.component.userRepositoryProvider.get();
        editVariationActivity.defaultViewModelFactory = this.component.viewModelFactoryProvider.get();
        // Assigned last. Its value comes from the holder built in the constructor, not from a
        // fresh provider get().
        editVariationActivity.viewModelFactory = (ListingVariationViewModel.Factory) this.variationProvider.a;
    }
}
