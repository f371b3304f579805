/*
 * Holds Providers for a listing repository, a user repository, resources, a logger and user
 * preferences. Nothing is fetched at construction; each Provider is resolved only when a reader of
 * the field calls its get.
 */
package app.listing2;

import android.content.res.Resources;

import app.analytics.Logger;
import app.review.UserPreferences;

import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Provider;

public final class ListingDependencies {

    public final Provider<ListingRepository> listingRepositoryProvider;

    public final Provider<UserRepository> userRepositoryProvider;

    public final Provider<Resources> resourcesProvider;

    /**
     * Filled from the constructor's loggerProvider argument; the names differ but it is the same
     * Provider.
     */
    public final Provider<Logger> analyticsLoggerProvider;

    public final Provider<UserPreferences> userPreferencesProvider;

    /**
     * The argument order matches the field order.
     */
    public ListingDependencies(Provider<ListingRepository> listingRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<Resources> resourcesProvider, Provider<Logger> loggerProvider, Provider<UserPreferences> userPreferencesProvider) {
        this.listingRepositoryProvider = listingRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsLoggerProvider = loggerProvider;
        this.userPreferencesProvider = userPreferencesProvider;
    }
}
