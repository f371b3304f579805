/*
 * Fills the eleven dependency fields of a ResetPasswordFragment. They largely overlap those of the
 * email login fragment, but add a user repository and a store and drop the URL helper and
 * environment. Providers are kept from construction. Each injectMembers call draws one value from
 * each provider and writes it into the matching fragment field through a static setter. The
 * fragment must be injected before it reads any of these fields, since they are unassigned until
 * then.
 */
package com.gardarel.authentication.passwordreset;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.authentication.session.AdIdProvider;
import com.gardarel.authentication.session.KochavaIdProvider;
import com.gardarel.authentication.session.SessionManager;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  /**
   * Each field is a provider rather than the dependency, so obtaining the dependency is deferred
   * until injectMembers. adIdProvider and kochavaIdProvider are providers of provider objects.
   */
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AdIdProvider> adIdProvider;

  private final Provider<KochavaIdProvider> kochavaIdProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Takes the providers in the same order as create and assigns them unchecked, so a null provider
   * shows up as a NullPointerException only inside injectMembers.
   */
  public ResetPasswordFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NeighborLogger> loggerProvider,
      Provider<AppConfig> appConfigProvider, Provider<AdIdProvider> adIdProvider,
      Provider<KochavaIdProvider> kochavaIdProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.factoryProvider = factoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loggerProvider = loggerProvider;
    this.appConfigProvider = appConfigProvider;
    this.adIdProvider = adIdProvider;
    this.kochavaIdProvider = kochavaIdProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storeProvider = storeProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  /**
   * Forwards all eleven providers unchanged to the constructor. Every parameter type differs, so a
   * wrong order is caught at compile time.
   */
  public static MembersInjector<ResetPasswordFragment> create(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NeighborLogger> loggerProvider,
      Provider<AppConfig> appConfigProvider, Provider<AdIdProvider> adIdProvider,
      Provider<KochavaIdProvider> kochavaIdProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new ResetPasswordFragment_MembersInjector(appCoordinationProvider, factoryProvider, authRepositoryProvider, sessionManagerProvider, loggerProvider, appConfigProvider, adIdProvider, kochavaIdProvider, userRepositoryProvider, storeProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Each call asks every provider once, in field order, so repeated injection replaces all fields.
   * An exception from one provider leaves the fields after it unassigned; for example, a failure
   * at loggerProvider leaves logger and appConfig through remoteConfigRepository unassigned.
   */
  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectAdIdProvider(instance, adIdProvider.get());
    injectKochavaIdProvider(instance, kochavaIdProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  /**
   * Each static setter assigns one package-visible field with no checks, so it can set a single
   * dependency directly, and null is stored as given.
   */
  public static void injectAppCoordination(ResetPasswordFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectFactory(ResetPasswordFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAuthRepository(ResetPasswordFragment instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectSessionManager(ResetPasswordFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectLogger(ResetPasswordFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectAppConfig(ResetPasswordFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Stores the AdIdProvider object itself on the fragment, that is, the value obtained from the
   * adIdProvider field's get().
   */
  public static void injectAdIdProvider(ResetPasswordFragment instance,
      AdIdProvider adIdProvider) {
    instance.adIdProvider = adIdProvider;
  }

  public static void injectKochavaIdProvider(ResetPasswordFragment instance,
      KochavaIdProvider kochavaIdProvider) {
    instance.kochavaIdProvider = kochavaIdProvider;
  }

  public static void injectUserRepository(ResetPasswordFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * The store and user repository are set after the id providers. Their order does not matter to
   * these setters, since none of them reads another field.
   */
  public static void injectStore(ResetPasswordFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectRemoteConfigRepository(ResetPasswordFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
