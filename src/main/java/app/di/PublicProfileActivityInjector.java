/*
 * Fills a PublicProfileActivity from the component's providers: the event tracker, the view model
 * factory, four repositories, user preferences, feature toggles, the analytics tracker, the
 * coordinator and the settings store.
 */
package app.di;

import com.gardarel.profile.publicview.PublicProfileActivity;
import p20.a_2;

public final class PublicProfileActivityInjector implements a_2 {
    public final AppComponent component;

    public PublicProfileActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Fields are set in the written order; an argument of the wrong type throws ClassCastException
     * before any provider is asked.
     */
    @Override
    public final void b(Object obj) {
        PublicProfileActivity publicProfileActivity = (PublicProfileActivity) obj;
        publicProfileActivity.eventTracker = this.component.eventTrackerProvider.get();
        publicProfileActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
        publicProfileActivity.userRepository = this.component.userRepositoryProvider.get();
        publicProfileActivity.listingRepository = this.component.listingRepositoryProvider.get();
        publicProfileActivity.reviewRepository = this.component.reviewRepositoryProvider.get();
        publicProfileActivity.reservationRepository = this.component.reservationRepositoryProvider.get();
        // Result is not stored.
        this.component.chatRepository();
        publicProfileActivity.userPreferences = this.component.userPreferencesProvider.get();
        // featureToggles does not come from a provider: a static AppComponent method builds it
        // from this component on every inject, so each activity gets its own result.
        publicProfileActivity.featureToggles = AppComponent.createFeatureToggles(this.component);
        publicProfileActivity.analyticsTracker = this.component.analyticsTrackerProvider.get();
        publicProfileActivity.appCoordinator = this.component.appCoordinatorProvider.get();
        publicProfileActivity.settingsStore = this.component.settingsStoreProvider.get();
    }
}
