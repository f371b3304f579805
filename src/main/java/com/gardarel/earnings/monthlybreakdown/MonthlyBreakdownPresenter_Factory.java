/*
 * Builds MonthlyBreakdownPresenter objects from six providers. get reads every provider once per
 * call and passes the values to newInstance, which calls the presenter constructor. Whether
 * dependencies are shared or fresh each time is up to the providers. Unlike the payout history
 * presenter, Resources comes second and a user repository is added last.
 */
package com.gardarel.earnings.monthlybreakdown;

import android.content.res.Resources;

import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.earnings.EarningsRepository;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthlyBreakdownPresenter_Factory implements Factory<MonthlyBreakdownPresenter> {
  private final Provider<Store> storeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<EarningsRepository> earningsRepositoryProvider;

  private final Provider<ListingRepository> listingsRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers; nothing is fetched until get is called.
   */
  public MonthlyBreakdownPresenter_Factory(Provider<Store> storeProvider,
      Provider<Resources> resourcesProvider,
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<ListingRepository> listingsRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.resourcesProvider = resourcesProvider;
    this.earningsRepositoryProvider = earningsRepositoryProvider;
    this.listingsRepositoryProvider = listingsRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MonthlyBreakdownPresenter get() {
    // The argument order must match newInstance: store, Resources, earnings, listings,
    // reservation, user. Swapping two providers of the same type would not be caught by the
    // compiler.
    return newInstance(storeProvider.get(), resourcesProvider.get(), earningsRepositoryProvider.get(), listingsRepositoryProvider.get(), reservationRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * A static form of the constructor, taking the providers in the same order.
   */
  public static MonthlyBreakdownPresenter_Factory create(Provider<Store> storeProvider,
      Provider<Resources> resourcesProvider,
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<ListingRepository> listingsRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MonthlyBreakdownPresenter_Factory(storeProvider, resourcesProvider, earningsRepositoryProvider, listingsRepositoryProvider, reservationRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Lets callers build a presenter from ready values without any provider; the parameter order
   * matches the presenter constructor.
   */
  public static MonthlyBreakdownPresenter newInstance(Store store, Resources resources,
      EarningsRepository earningsRepository, ListingRepository listingsRepository,
      ReservationRepository reservationRepository, UserRepository userRepository) {
    return new MonthlyBreakdownPresenter(store, resources, earningsRepository, listingsRepository, reservationRepository, userRepository);
  }
}
