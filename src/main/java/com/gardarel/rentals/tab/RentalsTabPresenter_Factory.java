/*
 * Builds RentalsTabPresenter objects for Dagger from six dependencies: Android Resources, the
 * reservation and listing repositories, a Store, a TabCoordinator and a RemoteConfigRepository.
 * Each provider is stored at construction. get pulls one value from every provider and hands all
 * six to newInstance, which calls the presenter constructor. create is a static alternative to the
 * constructor, and newInstance can be called directly when the dependencies are already in hand.
 */
package com.gardarel.rentals.tab;

import android.content.res.Resources;

import com.gardarel.appcoordination.TabCoordinator;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentalsTabPresenter_Factory implements Factory<RentalsTabPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<TabCoordinator> tabCoordinatorProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public RentalsTabPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider, Provider<Store> storeProvider,
      Provider<TabCoordinator> tabCoordinatorProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.storeProvider = storeProvider;
    this.tabCoordinatorProvider = tabCoordinatorProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public RentalsTabPresenter get() {
    // Providers are read left to right in constructor-argument order, so each get call asks all
    // six again; whether that yields fresh or shared objects depends on how each binding is
    // scoped.
    return newInstance(resourcesProvider.get(), reservationRepositoryProvider.get(), listingRepositoryProvider.get(), storeProvider.get(), tabCoordinatorProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static RentalsTabPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider, Provider<Store> storeProvider,
      Provider<TabCoordinator> tabCoordinatorProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new RentalsTabPresenter_Factory(resourcesProvider, reservationRepositoryProvider, listingRepositoryProvider, storeProvider, tabCoordinatorProvider, remoteConfigRepositoryProvider);
  }

  /**
   * The parameters follow the RentalsTabPresenter constructor one for one, and get reads its
   * providers in this same order; a new presenter is built on every call.
   */
  public static RentalsTabPresenter newInstance(Resources resources,
      ReservationRepository reservationRepository, ListingRepository listingRepository, Store store,
      TabCoordinator tabCoordinator, RemoteConfigRepository remoteConfigRepository) {
    return new RentalsTabPresenter(resources, reservationRepository, listingRepository, store, tabCoordinator, remoteConfigRepository);
  }
}
