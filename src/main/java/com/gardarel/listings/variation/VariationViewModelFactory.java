/*
 * Builds a ListingVariationViewModel by taking each service from the providers held in a
 * ListingDependencies and pairing them with the per-screen arguments passed to create. The
 * providers are read on every create call, so each view model receives whatever instances the
 * providers return at that moment.
 */
package com.gardarel.listings.variation;

import android.content.res.Resources;

import app.analytics.Logger;

import com.gardarel.models.ListingVariation;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.user.UserRepository;

import app.listing2.ListingDependencies;

import java.util.List;

import app.review.UserPreferences;

public final class VariationViewModelFactory implements ListingVariationViewModel.Factory {
    public final ListingDependencies dependencies;

    public VariationViewModelFactory(ListingDependencies dependencies) {
        this.dependencies = dependencies;
    }

    // Combines the injected services with the runtime arguments.
    @Override
    public final ListingVariationViewModel create(Integer selectedVariationId, List<ListingVariation> listingVariations,
                                                  List<String> fees, String all, String screenName) {
        ListingDependencies dependencies = this.dependencies;
        ListingRepository listingRepository = dependencies.listingRepositoryProvider.get();
        UserRepository userRepository = dependencies.userRepositoryProvider.get();
        Resources resources = dependencies.resourcesProvider.get();
        Logger analyticsLogger = dependencies.analyticsLoggerProvider.get();
        UserPreferences userPreferences = dependencies.userPreferencesProvider.get();
        // Argument order must match the ListingVariationViewModel constructor: the five services
        // come first, then the five runtime values, which are passed through as received.
        return new ListingVariationViewModel(listingRepository, userRepository, resources, analyticsLogger, userPreferences,
                selectedVariationId, listingVariations, fees, all, screenName);
    }
}
