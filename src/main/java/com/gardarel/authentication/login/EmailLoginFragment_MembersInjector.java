/*
 * Fills the eleven dependency fields of an EmailLoginFragment, among them the view-model factory,
 * auth and session objects, configuration, environment, the two id providers and the remote config
 * repository. Providers are captured at construction. Each injectMembers call pulls one value from
 * each provider and writes it into the fragment through a static setter per field. Until
 * injectMembers runs those fields are unassigned, so it must be called before the fragment uses
 * any of them.
 */
package com.gardarel.authentication.login;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.Environment;
import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.authentication.session.AdIdProvider;
import com.gardarel.authentication.session.KochavaIdProvider;
import com.gardarel.authentication.session.SessionManager;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailLoginFragment_MembersInjector implements MembersInjector<EmailLoginFragment> {
  /**
   * Held as providers so no dependency is obtained until injection time. The fields adIdProvider
   * and kochavaIdProvider hold providers of provider objects, not ids.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<AdIdProvider> adIdProvider;

  private final Provider<KochavaIdProvider> kochavaIdProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Stores the eleven providers unchecked, so a null one surfaces as a NullPointerException only
   * when injectMembers calls get() on it. The argument order must match create and the field list.
   */
  public EmailLoginFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinationProvider,
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NeighborLogger> loggerProvider,
      Provider<AppConfig> appConfigProvider, Provider<Environment> environmentProvider,
      Provider<AdIdProvider> adIdProvider, Provider<KochavaIdProvider> kochavaIdProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.factoryProvider = factoryProvider;
    this.appCoordinationProvider = appCoordinationProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loggerProvider = loggerProvider;
    this.appConfigProvider = appConfigProvider;
    this.environmentProvider = environmentProvider;
    this.adIdProvider = adIdProvider;
    this.kochavaIdProvider = kochavaIdProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  /**
   * Forwards to the constructor in identical order. Because all eleven provider types differ,
   * passing them in the wrong order fails to compile instead of wiring a wrong field.
   */
  public static MembersInjector<EmailLoginFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinationProvider,
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NeighborLogger> loggerProvider,
      Provider<AppConfig> appConfigProvider, Provider<Environment> environmentProvider,
      Provider<AdIdProvider> adIdProvider, Provider<KochavaIdProvider> kochavaIdProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new EmailLoginFragment_MembersInjector(factoryProvider, appCoordinationProvider, urlHelperProvider, authRepositoryProvider, sessionManagerProvider, loggerProvider, appConfigProvider, environmentProvider, adIdProvider, kochavaIdProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Makes one get() per provider per call, so injecting twice replaces every field with new values
   * from the providers. Fields are set top to bottom, so if a provider throws, the fields after it
   * stay unassigned.
   */
  @Override
  public void injectMembers(EmailLoginFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    // adIdProvider.get() reads the Provider field, which yields the AdIdProvider object that is
    // then stored on the fragment under the same name.
    injectAdIdProvider(instance, adIdProvider.get());
    injectKochavaIdProvider(instance, kochavaIdProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  /**
   * The static setters write the fragment's package-visible fields directly and do no checks, so
   * passing null stores null.
   */
  public static void injectFactory(EmailLoginFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppCoordination(EmailLoginFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  /**
   * The fragment's field is named urlHelper, unlike the neighborURLHelper field set on
   * AuthFollowUpFragment.
   */
  public static void injectUrlHelper(EmailLoginFragment instance,
      NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  public static void injectAuthRepository(EmailLoginFragment instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectSessionManager(EmailLoginFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectLogger(EmailLoginFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectAppConfig(EmailLoginFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectEnvironment(EmailLoginFragment instance, Environment environment) {
    instance.environment = environment;
  }

  public static void injectAdIdProvider(EmailLoginFragment instance, AdIdProvider adIdProvider) {
    instance.adIdProvider = adIdProvider;
  }

  public static void injectKochavaIdProvider(EmailLoginFragment instance,
      KochavaIdProvider kochavaIdProvider) {
    instance.kochavaIdProvider = kochavaIdProvider;
  }

  public static void injectRemoteConfigRepository(EmailLoginFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
