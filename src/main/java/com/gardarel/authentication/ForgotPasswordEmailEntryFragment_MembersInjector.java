/*
 * Fills the nine dependency fields of a ForgotPasswordEmailEntryFragment from Dagger providers. It
 * is used where the fragment is built outside Dagger and only needs its fields set. The
 * constructor or create stores one javax.inject.Provider per field. injectMembers then asks each
 * provider for a value and hands it to the matching static inject method, which writes it straight
 * into the fragment. The static methods can also be called one at a time to set a single field by
 * hand.
 */
package com.gardarel.authentication;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.authentication.session.AdIdProvider;
import com.gardarel.authentication.session.KochavaIdProvider;
import com.gardarel.authentication.session.SessionManager;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordEmailEntryFragment_MembersInjector implements MembersInjector<ForgotPasswordEmailEntryFragment> {
  /**
   * The providers are final and are read only in injectMembers. Whether get() returns a shared
   * object or a new one depends on the binding's scope, not on this class.
   */
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AdIdProvider> adIdProvider;

  private final Provider<KochavaIdProvider> kochavaIdProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Only stores the providers and never calls get(), so no dependency is created until
   * injectMembers runs. Null providers are not checked here and would fail only at injection time.
   */
  public ForgotPasswordEmailEntryFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NeighborLogger> loggerProvider,
      Provider<AppConfig> appConfigProvider, Provider<AdIdProvider> adIdProvider,
      Provider<KochavaIdProvider> kochavaIdProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.factoryProvider = factoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loggerProvider = loggerProvider;
    this.appConfigProvider = appConfigProvider;
    this.adIdProvider = adIdProvider;
    this.kochavaIdProvider = kochavaIdProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  /**
   * Builds a new injector on every call with no caching. Two calls give two independent injectors
   * over the same providers.
   */
  public static MembersInjector<ForgotPasswordEmailEntryFragment> create(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NeighborLogger> loggerProvider,
      Provider<AppConfig> appConfigProvider, Provider<AdIdProvider> adIdProvider,
      Provider<KochavaIdProvider> kochavaIdProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new ForgotPasswordEmailEntryFragment_MembersInjector(appCoordinationProvider, factoryProvider, authRepositoryProvider, sessionManagerProvider, loggerProvider, appConfigProvider, adIdProvider, kochavaIdProvider, remoteConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordEmailEntryFragment instance) {
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectAdIdProvider(instance, adIdProvider.get());
    injectKochavaIdProvider(instance, kochavaIdProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must be visible from this package. A null
   * value is stored as is, and an existing value is overwritten without any check.
   */
  public static void injectAppCoordination(ForgotPasswordEmailEntryFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectFactory(ForgotPasswordEmailEntryFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAuthRepository(ForgotPasswordEmailEntryFragment instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectSessionManager(ForgotPasswordEmailEntryFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectLogger(ForgotPasswordEmailEntryFragment instance,
      NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectAppConfig(ForgotPasswordEmailEntryFragment instance,
      AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAdIdProvider(ForgotPasswordEmailEntryFragment instance,
      AdIdProvider adIdProvider) {
    instance.adIdProvider = adIdProvider;
  }

  public static void injectKochavaIdProvider(ForgotPasswordEmailEntryFragment instance,
      KochavaIdProvider kochavaIdProvider) {
    instance.kochavaIdProvider = kochavaIdProvider;
  }

  public static void injectRemoteConfigRepository(ForgotPasswordEmailEntryFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
