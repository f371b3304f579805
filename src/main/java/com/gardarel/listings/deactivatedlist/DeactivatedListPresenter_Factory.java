/*
 * Builds DeactivatedListPresenter objects from a store, Android Resources and a listing
 * repository. get pulls one value from each of the three providers and passes them to newInstance,
 * which calls the presenter's constructor; create only wraps the providers.
 */
package com.gardarel.listings.deactivatedlist;

import android.content.res.Resources;

import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeactivatedListPresenter_Factory implements Factory<DeactivatedListPresenter> {
  private final Provider<Store> storeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  public DeactivatedListPresenter_Factory(Provider<Store> storeProvider,
      Provider<Resources> resourcesProvider,
      Provider<ListingRepository> listingRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.resourcesProvider = resourcesProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
  }

  /**
   * Every call builds a new presenter from fresh provider reads. This class keeps no cached
   * instance, so a single shared presenter would have to come from a caller that keeps the result.
   */
  @Override
  public DeactivatedListPresenter get() {
    return newInstance(storeProvider.get(), resourcesProvider.get(), listingRepositoryProvider.get());
  }

  public static DeactivatedListPresenter_Factory create(Provider<Store> storeProvider,
      Provider<Resources> resourcesProvider,
      Provider<ListingRepository> listingRepositoryProvider) {
    return new DeactivatedListPresenter_Factory(storeProvider, resourcesProvider, listingRepositoryProvider);
  }

  public static DeactivatedListPresenter newInstance(Store store, Resources resources,
      ListingRepository listingRepository) {
    return new DeactivatedListPresenter(store, resources, listingRepository);
  }
}
