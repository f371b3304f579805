/*
 * Supplies a DeclineFragment with its view-model factory, app coordinator, reservation repository,
 * logger and URL helper. Each dependency sits behind a Provider held by the injector;
 * injectMembers asks every provider for a value and routes it through a static setter that writes
 * the fragment's field. The five setters are public and static, so one field can be set without an
 * injector instance.
 */
package com.gardarel.listings.reservation.decline;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.network.reservation.ReservationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeclineFragment_MembersInjector implements MembersInjector<DeclineFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  /**
   * Only stores the five providers; none is called until injectMembers.
   */
  public DeclineFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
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
   * Equivalent to the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<DeclineFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<NeighborLogger> loggerProvider, Provider<NeighborURLHelper> urlHelperProvider) {
    return new DeclineFragment_MembersInjector(factoryProvider, appCoordinatorProvider, reservationRepositoryProvider, loggerProvider, urlHelperProvider);
  }

  /**
   * Five get() calls, one per provider, run in declaration order on every call; an exception from
   * one stops the sequence and leaves later fields as they were.
   */
  @Override
  public void injectMembers(DeclineFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
  }

  /**
   * Overwrites any previous factory without checking for null.
   */
  public static void injectFactory(DeclineFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppCoordinator(DeclineFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectReservationRepository(DeclineFragment instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  public static void injectLogger(DeclineFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  /**
   * Set last; by then all four earlier fields have been assigned from their providers.
   */
  public static void injectUrlHelper(DeclineFragment instance, NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }
}
