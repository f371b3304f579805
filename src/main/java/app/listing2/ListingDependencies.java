package app.listing2;

import android.content.res.Resources;

import app.analytics.Logger2;
import app.review.UserPreferences;

import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.user.UserRepository;

import factories.ProviderDelegate;

import providers.Lazy2;

/**
 * Groups lazy providers for listing dependencies. Construction only stores them and resolves none
 * of the dependencies.
 */
public final class ListingDependencies {

    public final Lazy2<ListingRepository> listingRepository;

    public final Lazy2<UserRepository> userRepository;

    public final Lazy2<Resources> resources;

    public final Lazy2<Logger2> logger;

    public final Lazy2<UserPreferences> userPreferences;

    /**
     * Each ProviderDelegate is assigned straight to a Lazy2 field, so it must be a Lazy2. The
     * argument order matches the field order.
     */
    public ListingDependencies(ProviderDelegate listingRepositoryProvider, ProviderDelegate userRepositoryProvider, ProviderDelegate resourcesProvider, ProviderDelegate loggerProvider, ProviderDelegate userPreferencesProvider) {
        this.listingRepository = listingRepositoryProvider;
        this.userRepository = userRepositoryProvider;
        this.resources = resourcesProvider;
        this.logger = loggerProvider;
        this.userPreferences = userPreferencesProvider;
    }
}
