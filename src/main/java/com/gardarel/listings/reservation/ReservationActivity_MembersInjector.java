/*
 * Populates eight fields of a ReservationActivity: the coordinator, the view-model factory, the
 * logger, the listing, user and reservation repositories, the store, and the reservation-info use
 * case. The constructor and the static create method keep one Provider per dependency.
 * injectMembers calls get() on each provider in a fixed order and routes each value through a
 * static inject method that assigns the activity's field directly. The injector holds no state
 * beyond its eight providers, so one injector can fill any number of activities.
 */
package com.gardarel.listings.reservation;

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

public final class ReservationActivity_MembersInjector implements MembersInjector<ReservationActivity> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<ReservationInfoUseCase> reservationInfoUseCaseProvider;

  public ReservationActivity_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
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
   * Takes the providers in the same order as the constructor and forwards them unchanged.
   */
  public static MembersInjector<ReservationActivity> create(
      Provider<AppCoordination> appCoordinatorProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ReservationInfoUseCase> reservationInfoUseCaseProvider) {
    return new ReservationActivity_MembersInjector(appCoordinatorProvider, factoryProvider, loggerProvider, listingRepositoryProvider, userRepositoryProvider, storeProvider, reservationRepositoryProvider, reservationInfoUseCaseProvider);
  }

  /**
   * Resolves all eight providers on every call, starting with the coordinator and ending with the
   * reservation-info use case. For example, if the user repository provider throws, the
   * coordinator, factory, logger and listing repository are already assigned. The store,
   * reservation repository and use case fields then keep their previous values.
   */
  @Override
  public void injectMembers(ReservationActivity instance) {
    // With a null instance, this get() still runs before injectAppCoordinator throws
    // NullPointerException on the assignment.
    injectAppCoordinator(instance, this.appCoordinatorProvider.get());
    injectFactory(instance, this.factoryProvider.get());
    injectLogger(instance, this.loggerProvider.get());
    injectListingRepository(instance, this.listingRepositoryProvider.get());
    injectUserRepository(instance, this.userRepositoryProvider.get());
    injectStore(instance, this.storeProvider.get());
    injectReservationRepository(instance, this.reservationRepositoryProvider.get());
    injectReservationInfoUseCase(instance, this.reservationInfoUseCaseProvider.get());
  }

  public static void injectAppCoordinator(ReservationActivity instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(ReservationActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(ReservationActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectListingRepository(ReservationActivity instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  public static void injectUserRepository(ReservationActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Like the other inject methods, this one checks nothing, so it can reassign the store on an
   * activity that was injected before.
   */
  public static void injectStore(ReservationActivity instance, Store store) {
    instance.store = store;
  }

  public static void injectReservationRepository(ReservationActivity instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  /**
   * This field is set last in injectMembers, so a failure in any of the seven earlier providers
   * leaves it unassigned.
   */
  public static void injectReservationInfoUseCase(ReservationActivity instance,
      ReservationInfoUseCase reservationInfoUseCase) {
    instance.reservationInfoUseCase = reservationInfoUseCase;
  }
}
