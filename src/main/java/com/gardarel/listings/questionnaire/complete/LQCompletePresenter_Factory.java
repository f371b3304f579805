/*
 * Creates LQCompletePresenter objects for Dagger from five dependencies: Resources, a listing
 * repository, a user repository, the Store and a logger. create and the constructor capture one
 * Provider for each dependency. get fetches a value from every Provider and passes the values to
 * newInstance, which calls the presenter constructor in the same argument order. The static
 * newInstance also lets a caller build a presenter directly from values it already holds.
 */
package com.gardarel.listings.questionnaire.complete;

import android.content.res.Resources;

import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LQCompletePresenter_Factory implements Factory<LQCompletePresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<NeighborLogger> loggerProvider;

  /**
   * Providers are kept without checks, so a null one fails only with a NullPointerException when
   * get first uses it.
   */
  public LQCompletePresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LQCompletePresenter get() {
    // Values are fetched left to right, from resources through logger. If one get throws, no
    // presenter is built and the later Providers are not asked.
    return newInstance(resourcesProvider.get(), listingRepositoryProvider.get(), userRepositoryProvider.get(), storeProvider.get(), loggerProvider.get());
  }

  public static LQCompletePresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQCompletePresenter_Factory(resourcesProvider, listingRepositoryProvider, userRepositoryProvider, storeProvider, loggerProvider);
  }

  /**
   * Each call uses the new operator, so it always returns a distinct presenter. The five arguments
   * all have different types, so an argument placed in the wrong position fails to compile.
   */
  public static LQCompletePresenter newInstance(Resources resources,
      ListingRepository listingRepository, UserRepository userRepository, Store store,
      NeighborLogger logger) {
    return new LQCompletePresenter(resources, listingRepository, userRepository, store, logger);
  }
}
