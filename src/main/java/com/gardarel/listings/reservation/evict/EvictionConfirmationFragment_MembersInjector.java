/*
 * Injects five dependencies into an existing EvictionConfirmationFragment: a view-model factory,
 * the app coordinator, a logger, the remote-config repository and the reservation repository. The
 * constructor only stores the providers. The actual lookup happens later, in injectMembers, which
 * calls get on each provider and passes the result to a static setter that assigns one fragment
 * field. Because the setters are static and public, a caller can also set any one field on its
 * own.
 */
package com.gardarel.listings.reservation.evict;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvictionConfirmationFragment_MembersInjector implements MembersInjector<EvictionConfirmationFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborLogger> loggerProvider;

  /**
   * Kept as a provider so the remote-config repository is fetched at injection time, not when this
   * injector is created.
   */
  private final Provider<RemoteConfigRepository> remoteConfigRepoProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public EvictionConfirmationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepoProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.factoryProvider = factoryProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.loggerProvider = loggerProvider;
    this.remoteConfigRepoProvider = remoteConfigRepoProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  /**
   * Same result as calling the constructor, with the arguments passed in the same order; offered
   * as a static factory that hides the concrete class behind MembersInjector.
   */
  public static MembersInjector<EvictionConfirmationFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepoProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new EvictionConfirmationFragment_MembersInjector(factoryProvider, appCoordinatorProvider, loggerProvider, remoteConfigRepoProvider, reservationRepositoryProvider);
  }

  @Override
  public void injectMembers(EvictionConfirmationFragment instance) {
    // Each provider is read exactly once per call, in this order. A failure partway leaves the
    // fragment with only the fields before the failing one filled in. Calling injectMembers again
    // on the same fragment overwrites all five fields.
    injectFactory(instance, factoryProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectRemoteConfigRepo(instance, remoteConfigRepoProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
  }

  public static void injectFactory(EvictionConfirmationFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppCoordinator(EvictionConfirmationFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectLogger(EvictionConfirmationFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectRemoteConfigRepo(EvictionConfirmationFragment instance,
      RemoteConfigRepository remoteConfigRepo) {
    // Plain field assignment: the fragment must expose this field to the package, and whatever the
    // provider returned, including null, is stored unchanged.
    instance.remoteConfigRepo = remoteConfigRepo;
  }

  public static void injectReservationRepository(EvictionConfirmationFragment instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }
}
