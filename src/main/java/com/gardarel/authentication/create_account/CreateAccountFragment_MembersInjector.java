/*
 * Sets eleven dependency fields on the account-creation fragment, from repositories and a session
 * manager to configuration values and two ID providers. The constructor or create stores one
 * provider per field. injectMembers then reads every provider once and passes each value to its
 * matching static setter. The setters only assign, so the fragment's fields must be visible from
 * this package, and each setter can be used alone to replace one dependency.
 */
package com.gardarel.authentication.create_account;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.authentication.session.AdIdProvider;
import com.gardarel.authentication.session.KochavaIdProvider;
import com.gardarel.authentication.session.SessionManager;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountFragment_MembersInjector implements MembersInjector<CreateAccountFragment> {
  /**
   * One provider per injected field; all eleven are final and set only in the constructor, so
   * changing any source needs a new injector.
   */
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AdIdProvider> adidProvider;

  private final Provider<KochavaIdProvider> kochavaIdProvider;

  /**
   * Arguments are stored without null checks, so a null provider fails only later, when
   * injectMembers calls get() on it.
   */
  public CreateAccountFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AdIdProvider> adidProvider, Provider<KochavaIdProvider> kochavaIdProvider) {
    // Only references are kept here; no provider is invoked, so nothing is resolved until
    // injectMembers runs.
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.adidProvider = adidProvider;
    this.kochavaIdProvider = kochavaIdProvider;
  }

  /**
   * Static entry point taking the same eleven providers in the same order as the constructor.
   */
  public static MembersInjector<CreateAccountFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AdIdProvider> adidProvider, Provider<KochavaIdProvider> kochavaIdProvider) {
    // Passes the providers straight through, so the argument order here and in the constructor
    // must stay aligned or fields receive the wrong provider's type at compile time.
    return new CreateAccountFragment_MembersInjector(appCoordinatorProvider, factoryProvider, loggerProvider, authRepositoryProvider, userRepositoryProvider, sessionManagerProvider, appConfigProvider, neighborURLHelperProvider, remoteConfigRepositoryProvider, adidProvider, kochavaIdProvider);
  }

  @Override
  public void injectMembers(CreateAccountFragment instance) {
    // Fields are filled in declaration order and each get() runs once per injection, so if one
    // provider throws, the fields set before it stay assigned and the later ones stay unset.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectNeighborURLHelper(instance, neighborURLHelperProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectAdidProvider(instance, adidProvider.get());
    injectKochavaIdProvider(instance, kochavaIdProvider.get());
  }

  /**
   * Each static setter below writes one field directly with no checks, so a null argument leaves
   * that field null.
   */
  public static void injectAppCoordinator(CreateAccountFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(CreateAccountFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(CreateAccountFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectAuthRepository(CreateAccountFragment instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectUserRepository(CreateAccountFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSessionManager(CreateAccountFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectAppConfig(CreateAccountFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectNeighborURLHelper(CreateAccountFragment instance,
      NeighborURLHelper neighborURLHelper) {
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectRemoteConfigRepository(CreateAccountFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectAdidProvider(CreateAccountFragment instance, AdIdProvider adidProvider) {
    instance.adidProvider = adidProvider;
  }

  public static void injectKochavaIdProvider(CreateAccountFragment instance,
      KochavaIdProvider kochavaIdProvider) {
    instance.kochavaIdProvider = kochavaIdProvider;
  }
}
