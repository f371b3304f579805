/*
 * Injects eight dependencies into a HostCongratsFragment: the view-model factory, app coordinator,
 * reservation and user repositories, logger, conversation use case, store and URL helper. The
 * injector keeps one Provider per dependency, and injectMembers resolves each provider once and
 * passes the value to a static setter that assigns the fragment's field. Callers can use the
 * static setters to replace a single dependency without touching the others.
 */
package com.gardarel.listings.reservation.congrats;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.usecases.GetOrCreateConversationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostCongratsFragment_MembersInjector implements MembersInjector<HostCongratsFragment> {
  /**
   * There is one provider per fragment field, and the injector never keeps what they return.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  /**
   * Providers are stored as given and not queried here, so no dependency is obtained until
   * injectMembers runs.
   */
  public HostCongratsFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider,
      Provider<NeighborURLHelper> urlHelperProvider) {
    this.factoryProvider = factoryProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.getOrCreateConversationUseCaseProvider = getOrCreateConversationUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storeProvider = storeProvider;
    this.urlHelperProvider = urlHelperProvider;
  }

  /**
   * All eight arguments have distinct types, so a mismatched order fails to compile; this returns
   * the same kind of object the constructor builds.
   */
  public static MembersInjector<HostCongratsFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider,
      Provider<NeighborURLHelper> urlHelperProvider) {
    return new HostCongratsFragment_MembersInjector(factoryProvider, appCoordinatorProvider, reservationRepositoryProvider, loggerProvider, getOrCreateConversationUseCaseProvider, userRepositoryProvider, storeProvider, urlHelperProvider);
  }

  /**
   * Resolves the providers strictly in field order; a failure in, say,
   * userRepositoryProvider.get() leaves factory through the conversation use case assigned and
   * store and URL helper untouched. Each call queries every provider again, so injecting the same
   * fragment twice replaces all eight fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(HostCongratsFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectGetOrCreateConversationUseCase(instance, getOrCreateConversationUseCaseProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
  }

  public static void injectFactory(HostCongratsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppCoordinator(HostCongratsFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectReservationRepository(HostCongratsFragment instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  public static void injectLogger(HostCongratsFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  /**
   * Like every setter here, it assigns the argument reference directly, with no null check.
   */
  public static void injectGetOrCreateConversationUseCase(HostCongratsFragment instance,
      GetOrCreateConversationUseCase getOrCreateConversationUseCase) {
    instance.getOrCreateConversationUseCase = getOrCreateConversationUseCase;
  }

  public static void injectUserRepository(HostCongratsFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectStore(HostCongratsFragment instance, Store store) {
    instance.store = store;
  }

  /**
   * This runs last in injectMembers, so the URL helper is set only after all seven earlier
   * providers have returned.
   */
  public static void injectUrlHelper(HostCongratsFragment instance, NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }
}
