/*
 * Fills the dependency fields of an already constructed HostEndReservationFragment, following
 * Dagger's MembersInjector contract. The five providers are captured once, when this object is
 * built. Each injectMembers call then asks every provider for a value and writes it straight into
 * the matching fragment field through the static inject methods. Those static methods can also be
 * called one at a time to set a single field without touching the others.
 */
package com.gardarel.listings.reservation.end;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.network.reservation.ReservationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostEndReservationFragment_MembersInjector implements MembersInjector<HostEndReservationFragment> {
  /**
   * Holds a provider rather than a value, so every injection call asks it again instead of reusing
   * an object from an earlier call.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  public HostEndReservationFragment_MembersInjector(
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
   * Static entry point equivalent to the constructor; it returns the interface type, so callers
   * depend only on MembersInjector.
   */
  public static MembersInjector<HostEndReservationFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<NeighborLogger> loggerProvider, Provider<NeighborURLHelper> urlHelperProvider) {
    return new HostEndReservationFragment_MembersInjector(factoryProvider, appCoordinatorProvider, reservationRepositoryProvider, loggerProvider, urlHelperProvider);
  }

  @Override
  public void injectMembers(HostEndReservationFragment instance) {
    // Fields are set in this fixed order. If a provider's get throws, the fields earlier in the
    // list are already assigned and the later ones keep their previous values.
    injectFactory(instance, factoryProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
  }

  public static void injectFactory(HostEndReservationFragment instance,
      ViewModelProvider.Factory factory) {
    // Writes the field directly, so the fragment field must be reachable from this package; the
    // value is stored exactly as given, with no null check here.
    instance.factory = factory;
  }

  public static void injectAppCoordinator(HostEndReservationFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectReservationRepository(HostEndReservationFragment instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  public static void injectLogger(HostEndReservationFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectUrlHelper(HostEndReservationFragment instance,
      NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }
}
