/*
 * Holds the five javax.inject providers that EarningsViewModelFactory reads each time it builds a
 * TransactionsViewModel. It only stores them and calls get() on none, so nothing is resolved until
 * the factory asks.
 */
package com.gardarel.earnings.transactions;

import android.content.res.Resources;

import app.analytics.Logger;
import app.navigation4.SessionManager;

import com.gardarel.repositories.network.earnings.EarningsRepository;
import com.gardarel.repositories.network.listing.ListingRepository;

import javax.inject.Provider;

public final class EarningsDependencies {

    public final Provider<EarningsRepository> earningsRepositoryProvider;
    public final Provider<ListingRepository> listingRepositoryProvider;
    public final Provider<SessionManager> sessionProvider;
    public final Provider<Resources> resourcesProvider;
    /**
     * Supplies the Logger that goes in as the fifth TransactionsViewModel constructor argument.
     */
    public final Provider<Logger> preferencesProvider;

    public EarningsDependencies(Provider<EarningsRepository> earningsRepositoryProvider,
                                Provider<ListingRepository> listingRepositoryProvider,
                                Provider<SessionManager> sessionProvider,
                                Provider<Resources> resourcesProvider, Provider<Logger> preferencesProvider) {
        // References are stored as given; a null provider surfaces only when the factory calls
        // get() on it.
        this.earningsRepositoryProvider = earningsRepositoryProvider;
        this.listingRepositoryProvider = listingRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
    }
}
