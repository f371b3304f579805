/*
 * Supplies seven collaborators to an EditPaymentFragment: the payments, listing and reservation
 * repositories, the Store, AppCoordination, a NeighborURLHelper and a NeighborLogger. The
 * constructor and create keep one Provider per dependency. injectMembers calls each provider's
 * get() once and passes the result to a static setter. The setter assigns the fragment's field
 * directly, which compiles because those fields are not private and the fragment shares this
 * package. The injector holds only its final providers and can be reused across fragments.
 */
package com.gardarel.rentals.rentalDetails;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.payments.PaymentsRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPaymentFragment_MembersInjector implements MembersInjector<EditPaymentFragment> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<NeighborLogger> loggerProvider;

  /**
   * Each provider is kept as-is and unresolved, so no dependency is obtained until injectMembers
   * runs.
   */
  public EditPaymentFragment_MembersInjector(
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider, Provider<Store> storeProvider,
      Provider<AppCoordination> appCoordinationProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.storeProvider = storeProvider;
    this.appCoordinationProvider = appCoordinationProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<EditPaymentFragment> create(
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider, Provider<Store> storeProvider,
      Provider<AppCoordination> appCoordinationProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new EditPaymentFragment_MembersInjector(paymentsRepositoryProvider, listingRepositoryProvider, reservationRepositoryProvider, storeProvider, appCoordinationProvider, neighborURLHelperProvider, loggerProvider);
  }

  /**
   * Each call asks every provider again, so whether two fragments receive the same repository
   * object depends on how the provider is bound, not on this class. A null instance fails with a
   * NullPointerException in the first setter, after the payments provider has already been
   * resolved.
   */
  @Override
  public void injectMembers(EditPaymentFragment instance) {
    injectPaymentsRepository(instance, paymentsRepositoryProvider.get());
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectNeighborURLHelper(instance, neighborURLHelperProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * The static setters can be called on their own to set one field without building an injector.
   * They store whatever they are given, including null.
   */
  public static void injectPaymentsRepository(EditPaymentFragment instance,
      PaymentsRepository paymentsRepository) {
    instance.paymentsRepository = paymentsRepository;
  }

  public static void injectListingRepository(EditPaymentFragment instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  public static void injectReservationRepository(EditPaymentFragment instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  public static void injectStore(EditPaymentFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectAppCoordination(EditPaymentFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectNeighborURLHelper(EditPaymentFragment instance,
      NeighborURLHelper neighborURLHelper) {
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectLogger(EditPaymentFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
