/*
 * Fills the dependency fields of an AuthFollowUpFragment from eight Dagger providers. The
 * providers are captured once, through the constructor or the create factory. Later, injectMembers
 * pulls one value from each provider and hands it to a matching static setter, which writes it
 * straight into the fragment's field. These fields stay unassigned until injectMembers runs, so it
 * has to be called before the fragment reads any of them.
 */
package com.gardarel.authentication.followup;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.authentication.session.SessionManager;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthFollowUpFragment_MembersInjector implements MembersInjector<AuthFollowUpFragment> {
  /**
   * The providers are stored rather than resolved here, so no dependency is obtained until
   * injectMembers asks for it.
   */
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<Store> storeProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Keeps each provider as given without null checks, so a null provider fails only when
   * injectMembers calls get() on it.
   */
  public AuthFollowUpFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider, Provider<NeighborLogger> loggerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider, Provider<Store> storeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.loggerProvider = loggerProvider;
    this.factoryProvider = factoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.storeProvider = storeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static factory that forwards its eight providers, in the same order, to the constructor.
   */
  public static MembersInjector<AuthFollowUpFragment> create(
      Provider<AppCoordination> appCoordinationProvider, Provider<NeighborLogger> loggerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider, Provider<Store> storeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AuthFollowUpFragment_MembersInjector(appCoordinationProvider, loggerProvider, factoryProvider, authRepositoryProvider, neighborURLHelperProvider, storeProvider, userRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Calls get() once per provider on every call, so injecting the same fragment twice replaces
   * each field with a second value from its provider. Fields are set in the order listed, and an
   * exception from one provider leaves the later fields unassigned.
   */
  @Override
  public void injectMembers(AuthFollowUpFragment instance) {
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectNeighborURLHelper(instance, neighborURLHelperProvider.get());
    injectStore(instance, storeProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the fragment's fields must be visible to
   * this package. A setter can be called on its own to set a single dependency without going
   * through the providers.
   */
  public static void injectAppCoordination(AuthFollowUpFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectLogger(AuthFollowUpFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectFactory(AuthFollowUpFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAuthRepository(AuthFollowUpFragment instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectNeighborURLHelper(AuthFollowUpFragment instance,
      NeighborURLHelper neighborURLHelper) {
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectStore(AuthFollowUpFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectUserRepository(AuthFollowUpFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSessionManager(AuthFollowUpFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
