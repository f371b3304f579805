/*
 * Injects six dependencies into a ReservationDetailFragment: app coordinator, logger, store,
 * reservation repository, remote config repository and conversation use case. Unlike the other
 * fragment injectors here, it takes no ViewModelProvider.Factory, and its parameters start with
 * the app coordinator. The flow is the same: the constructor stores the providers, and
 * injectMembers resolves each one and passes the result to a static setter that assigns the
 * matching field.
 */
package com.gardarel.listings.reservation.details;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.usecases.GetOrCreateConversationUseCase;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationDetailFragment_MembersInjector implements MembersInjector<ReservationDetailFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider;

  /**
   * Parameter order is app coordinator, logger, store, reservation repository, remote config,
   * conversation use case; all six types differ, so passing them in the wrong order fails to
   * compile.
   */
  public ReservationDetailFragment_MembersInjector(
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider,
      Provider<Store> storeProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.loggerProvider = loggerProvider;
    this.storeProvider = storeProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.getOrCreateConversationUseCaseProvider = getOrCreateConversationUseCaseProvider;
  }

  /**
   * Returns a new injector on each call, built from the same providers in the same order.
   */
  public static MembersInjector<ReservationDetailFragment> create(
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider,
      Provider<Store> storeProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider) {
    return new ReservationDetailFragment_MembersInjector(appCoordinatorProvider, loggerProvider, storeProvider, reservationRepositoryProvider, remoteConfigRepositoryProvider, getOrCreateConversationUseCaseProvider);
  }

  /**
   * Resolves providers in the fixed order the setters are listed; if
   * remoteConfigRepositoryProvider.get() throws, the first four fields are already set and the
   * conversation use case is not. Calling it again re-queries all six providers and overwrites
   * every field.
   */
  @Override
  public void injectMembers(ReservationDetailFragment instance) {
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectStore(instance, storeProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectGetOrCreateConversationUseCase(instance, getOrCreateConversationUseCaseProvider.get());
  }

  public static void injectAppCoordinator(ReservationDetailFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectLogger(ReservationDetailFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectStore(ReservationDetailFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectReservationRepository(ReservationDetailFragment instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  /**
   * This is a direct assignment with no null check, so a null from the provider leaves the field
   * null.
   */
  public static void injectRemoteConfigRepository(ReservationDetailFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  /**
   * This is the final step of injectMembers, reached only after the five earlier providers have
   * returned.
   */
  public static void injectGetOrCreateConversationUseCase(ReservationDetailFragment instance,
      GetOrCreateConversationUseCase getOrCreateConversationUseCase) {
    instance.getOrCreateConversationUseCase = getOrCreateConversationUseCase;
  }
}
