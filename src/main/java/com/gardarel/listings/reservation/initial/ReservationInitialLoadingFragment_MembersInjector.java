/*
 * Completes a ReservationInitialLoadingFragment after construction by filling eight fields, more
 * than the other injectors here. These cover the app coordinator, the view-model factory and
 * logger, the listing, user and reservation repositories, a Store and a ReservationInfoUseCase.
 * The eight providers are stored at construction. injectMembers then walks them in a fixed order,
 * calling get on each and handing the value to the matching static setter. Each setter assigns one
 * field and nothing else, so tests or other callers can set a single dependency directly without
 * building the providers for the rest.
 */
package com.gardarel.listings.reservation.initial;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.usecases.ReservationInfoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationInitialLoadingFragment_MembersInjector implements MembersInjector<ReservationInitialLoadingFragment> {
  /**
   * One provider per fragment field; none is read until injectMembers runs, so building this
   * injector does no lookup work.
   */
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<ReservationInfoUseCase> reservationInfoUseCaseProvider;

  /**
   * Only stores the eight providers; parameter order here is the order create forwards them in and
   * matches the field declarations.
   */
  public ReservationInitialLoadingFragment_MembersInjector(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ReservationInfoUseCase> reservationInfoUseCaseProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storeProvider = storeProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.reservationInfoUseCaseProvider = reservationInfoUseCaseProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor; returns the
   * MembersInjector interface so callers need not name this class.
   */
  public static MembersInjector<ReservationInitialLoadingFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ReservationInfoUseCase> reservationInfoUseCaseProvider) {
    return new ReservationInitialLoadingFragment_MembersInjector(appCoordinatorProvider, factoryProvider, loggerProvider, listingRepositoryProvider, userRepositoryProvider, storeProvider, reservationRepositoryProvider, reservationInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(ReservationInitialLoadingFragment instance) {
    // Fields are filled top to bottom, starting with the app coordinator. If any get call throws,
    // every field above it has already been written and every field below it is left as it was.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    // The use case is injected last, so it is the only field still unset when any earlier provider
    // fails.
    injectReservationInfoUseCase(instance, reservationInfoUseCaseProvider.get());
  }

  public static void injectAppCoordinator(ReservationInitialLoadingFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(ReservationInitialLoadingFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(ReservationInitialLoadingFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectListingRepository(ReservationInitialLoadingFragment instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  public static void injectUserRepository(ReservationInitialLoadingFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectStore(ReservationInitialLoadingFragment instance, Store store) {
    // Like every setter here, this assigns the field directly, requiring package access to it, and
    // stores the value as given with no null check.
    instance.store = store;
  }

  public static void injectReservationRepository(ReservationInitialLoadingFragment instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  public static void injectReservationInfoUseCase(ReservationInitialLoadingFragment instance,
      ReservationInfoUseCase reservationInfoUseCase) {
    // Overwrites any earlier value, so injecting the same fragment twice replaces the use case
    // with whatever the provider returns the second time.
    instance.reservationInfoUseCase = reservationInfoUseCase;
  }
}
