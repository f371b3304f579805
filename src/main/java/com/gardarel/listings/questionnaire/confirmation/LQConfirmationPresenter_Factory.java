/*
 * Builds LQConfirmationPresenter objects for Dagger from providers of Resources, the listing and
 * user repositories, and a Store. The get method pulls one value from each provider and hands them
 * to newInstance, which calls the presenter constructor. The create method only wraps the four
 * providers, and newInstance lets a caller that already holds the four values build a presenter
 * without any providers.
 */
package com.gardarel.listings.questionnaire.confirmation;

import android.content.res.Resources;

import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LQConfirmationPresenter_Factory implements Factory<LQConfirmationPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Store> storeProvider;

  public LQConfirmationPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider) {
    this.resourcesProvider = resourcesProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public LQConfirmationPresenter get() {
    // Each call asks all four providers again, in the order resources, listing repository, user
    // repository, store, and returns a new presenter; this factory caches nothing.
    return newInstance(resourcesProvider.get(), listingRepositoryProvider.get(), userRepositoryProvider.get(), storeProvider.get());
  }

  public static LQConfirmationPresenter_Factory create(
      Provider<Resources> resourcesProvider, Provider<ListingRepository> listingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider) {
    return new LQConfirmationPresenter_Factory(resourcesProvider, listingRepositoryProvider, userRepositoryProvider, storeProvider);
  }

  public static LQConfirmationPresenter newInstance(Resources resources,
      ListingRepository listingRepository, UserRepository userRepository, Store store) {
    // The argument order here must match the presenter constructor's parameter order.
    return new LQConfirmationPresenter(resources, listingRepository, userRepository, store);
  }
}
