/*
 * Fills the dependency fields of a HostCancelReservationFragment from five providers. The
 * providers are captured once at construction, and each injectMembers call pulls one value from
 * every provider and hands it to the matching static setter, which writes the fragment's field
 * directly. The static setters can also be called on their own to set one field without building
 * the injector.
 */
package com.gardarel.listings.reservation.cancel;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.network.reservation.ReservationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostCancelReservationFragment_MembersInjector implements MembersInjector<HostCancelReservationFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  public HostCancelReservationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<NeighborLogger> loggerProvider, Provider<NeighborURLHelper> urlHelperProvider) {
    this.factoryProvider = factoryProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.urlHelperProvider = urlHelperProvider;
  }

  /**
   * Gives the same result as the constructor, typed as the MembersInjector interface; arguments
   * are passed on positionally in the same order.
   */
  public static MembersInjector<HostCancelReservationFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<NeighborLogger> loggerProvider, Provider<NeighborURLHelper> urlHelperProvider) {
    return new HostCancelReservationFragment_MembersInjector(factoryProvider, appCoordinatorProvider, reservationRepositoryProvider, loggerProvider, urlHelperProvider);
  }

  /**
   * Calls get() on every provider exactly once per call, in the order factory, app coordinator,
   * reservation repository, logger, URL helper. If one get() throws, the fields before it are
   * already set and the rest keep their old values. Nothing is null-checked, so a null from a
   * provider is stored as is.
   */
  @Override
  public void injectMembers(HostCancelReservationFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must be reachable from this package;
   * calling it again simply overwrites the earlier value.
   */
  public static void injectFactory(HostCancelReservationFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppCoordinator(HostCancelReservationFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectReservationRepository(HostCancelReservationFragment instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  public static void injectLogger(HostCancelReservationFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectUrlHelper(HostCancelReservationFragment instance,
      NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }
}
