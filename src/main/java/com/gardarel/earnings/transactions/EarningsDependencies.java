package com.gardarel.earnings.transactions;

import android.content.res.Resources;

import app.analytics.Logger2;
import app.navigation4.UserRepository2;

import com.gardarel.repositories.network.earnings.EarningsRepository;
import com.gardarel.repositories.network.listing.ListingRepository;

import g60.a_2;
import r20.h_2;

/**
 * Holds providers rather than resolved objects. Nothing is fetched until
 * EarningsViewModelFactory.create calls get() on each one.
 */
public final class EarningsDependencies {

    public final a_2<EarningsRepository> earningsRepositoryProvider;
    public final a_2<ListingRepository> listingRepositoryProvider;
    public final a_2<UserRepository2> sessionProvider;
    public final a_2<Resources> resourcesProvider;
    public final a_2<Logger2> preferencesProvider;

    public EarningsDependencies(h_2 earningsRepositoryProvider,
                                h_2 listingRepositoryProvider,
                                h_2 sessionProvider,
                                h_2 resourcesProvider, h_2 preferencesProvider) {
        this.earningsRepositoryProvider = earningsRepositoryProvider;
        this.listingRepositoryProvider = listingRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
    }
}
