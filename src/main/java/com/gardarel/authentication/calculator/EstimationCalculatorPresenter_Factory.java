/*
 * Builds the calculator presenter from a store and a listing repository. get() asks both providers
 * for a value on every call and passes them to newInstance, so each call yields a new presenter.
 * Callers that already hold both dependencies can call newInstance directly and skip the
 * providers.
 */
package com.gardarel.authentication.calculator;

import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EstimationCalculatorPresenter_Factory implements Factory<EstimationCalculatorPresenter> {
  private final Provider<Store> storeProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  public EstimationCalculatorPresenter_Factory(Provider<Store> storeProvider,
      Provider<ListingRepository> listingRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
  }

  @Override
  public EstimationCalculatorPresenter get() {
    // The store is fetched before the repository, matching the constructor's argument order.
    return newInstance(storeProvider.get(), listingRepositoryProvider.get());
  }

  public static EstimationCalculatorPresenter_Factory create(Provider<Store> storeProvider,
      Provider<ListingRepository> listingRepositoryProvider) {
    return new EstimationCalculatorPresenter_Factory(storeProvider, listingRepositoryProvider);
  }

  public static EstimationCalculatorPresenter newInstance(Store store,
      ListingRepository listingRepository) {
    return new EstimationCalculatorPresenter(store, listingRepository);
  }
}
