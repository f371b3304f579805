/*
 * Fills seventeen fields of a PublicListingActivity. Most come from component providers, and two
 * values are built through component methods instead.
 */
package app.di;

import com.gardarel.listings.preview.PublicListingActivity;
import dagger.android.AndroidInjector;

public final class PublicListingActivityInjector implements AndroidInjector {
    public final NeighborAppComponent component;

    public PublicListingActivityInjector(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // A non-PublicListingActivity throws ClassCastException before anything is set.
        PublicListingActivity instance = (PublicListingActivity) o;
        instance.appConfig = this.component.appConfig.get();
        // Several fields take providers with other names: navigator gets remoteConfigRepository,
        // navigationHelper gets urlBuilder, eventTracker gets userPreferences, searchConfig gets
        // logger and analyticsTracker gets session.
        instance.navigator = this.component.remoteConfigRepository.get();
        instance.viewModelFactory = this.component.viewModelFactory.get();
        instance.listingRepository = this.component.listingRepository.get();
        instance.reservationRepository = this.component.reservationRepository.get();
        instance.reviewRepository = this.component.reviewRepository.get();
        instance.userRepository = this.component.userRepository.get();
        instance.navigationHelper = this.component.urlBuilder.get();
        instance.eventTracker = this.component.userPreferences.get();
        instance.searchConfig = this.component.logger.get();
        // Built by a component method on every inject rather than read from a provider.
        instance.chatRepository = this.component.createChatRepository();
        instance.analyticsTracker = this.component.session.get();
        // A static helper that takes the component itself as its argument.
        instance.featureFlags = NeighborAppComponent.createFeatureFlags(this.component);
        // logger takes neighborLogger, not the logger provider used for searchConfig.
        instance.logger = this.component.neighborLogger.get();
        instance.appCoordinator = this.component.appCoordinator.get();
        instance.permissionHelper = this.component.permissionHelper.get();
        instance.linkBuilder = this.component.linkBuilder.get();
    }
}
