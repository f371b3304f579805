/*
 * Builds PayoutHistoryPresenter objects from five providers. Each get call pulls one value from
 * every provider and hands them to newInstance, which calls the presenter constructor. Whether two
 * presenters share a store or a repository depends on the providers passed in, not on this class.
 * newInstance can also be called directly with ready values.
 */
package com.gardarel.earnings.history;

import android.content.res.Resources;

import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.earnings.EarningsRepository;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayoutHistoryPresenter_Factory implements Factory<PayoutHistoryPresenter> {
  private final Provider<Store> storeProvider;

  private final Provider<EarningsRepository> earningsRepositoryProvider;

  private final Provider<ListingRepository> listingsRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  public PayoutHistoryPresenter_Factory(Provider<Store> storeProvider,
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<ListingRepository> listingsRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    this.storeProvider = storeProvider;
    this.earningsRepositoryProvider = earningsRepositoryProvider;
    this.listingsRepositoryProvider = listingsRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PayoutHistoryPresenter get() {
    // The providers are read left to right, and their order must match newInstance's parameters:
    // store, earnings, listings, reservation, then Resources.
    return newInstance(storeProvider.get(), earningsRepositoryProvider.get(), listingsRepositoryProvider.get(), reservationRepositoryProvider.get(), resourcesProvider.get());
  }

  /**
   * A static form of the constructor; it keeps the providers and does not call them until get.
   */
  public static PayoutHistoryPresenter_Factory create(Provider<Store> storeProvider,
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<ListingRepository> listingsRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    return new PayoutHistoryPresenter_Factory(storeProvider, earningsRepositoryProvider, listingsRepositoryProvider, reservationRepositoryProvider, resourcesProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies each dependency directly, in the
   * constructor's order.
   */
  public static PayoutHistoryPresenter newInstance(Store store,
      EarningsRepository earningsRepository, ListingRepository listingsRepository,
      ReservationRepository reservationRepository, Resources resources) {
    return new PayoutHistoryPresenter(store, earningsRepository, listingsRepository, reservationRepository, resources);
  }
}
