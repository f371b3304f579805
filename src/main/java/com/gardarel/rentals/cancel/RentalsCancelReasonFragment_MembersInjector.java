/*
 * Fills five fields of a RentalsCancelReasonFragment: a ViewModel factory, app coordination, the
 * reservation repository, a logger and a URL helper. The constructor stores the providers, and
 * create only wraps that constructor. injectMembers reads each provider once per call and passes
 * the value to the matching static setter. The setters write the fragment's fields directly, so
 * those fields must be visible from this package. Each setter can also be called alone to set one
 * field without touching the others.
 */
package com.gardarel.rentals.cancel;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.network.reservation.ReservationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentalsCancelReasonFragment_MembersInjector implements MembersInjector<RentalsCancelReasonFragment> {
  /**
   * Yields the value written into the fragment's factory field on each injection.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  public RentalsCancelReasonFragment_MembersInjector(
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

  public static MembersInjector<RentalsCancelReasonFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<NeighborLogger> loggerProvider, Provider<NeighborURLHelper> urlHelperProvider) {
    return new RentalsCancelReasonFragment_MembersInjector(factoryProvider, appCoordinatorProvider, reservationRepositoryProvider, loggerProvider, urlHelperProvider);
  }

  @Override
  public void injectMembers(RentalsCancelReasonFragment instance) {
    // Fields are set in the order the providers are declared. If a provider throws in get(), the
    // fields after it stay unset on this instance.
    injectFactory(instance, factoryProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
  }

  /**
   * Overwrites any earlier value without checks, so a null factory is stored as is.
   */
  public static void injectFactory(RentalsCancelReasonFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppCoordinator(RentalsCancelReasonFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectReservationRepository(RentalsCancelReasonFragment instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  public static void injectLogger(RentalsCancelReasonFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectUrlHelper(RentalsCancelReasonFragment instance, NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }
}
