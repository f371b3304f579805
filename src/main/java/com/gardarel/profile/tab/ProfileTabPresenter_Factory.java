/*
 * Creates ProfileTabPresenter objects from eight providers: user and auth repositories, logger,
 * app config, environment, session manager, remote config and Android Resources. get() resolves
 * all eight in the constructor's order and delegates to newInstance, which calls the presenter's
 * constructor. Both create and the public constructor only store providers, so no dependency is
 * touched before get() runs.
 */
package com.gardarel.profile.tab;

import android.content.res.Resources;

import com.gardarel.Environment;
import com.gardarel.authentication.session.SessionManager;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileTabPresenter_Factory implements Factory<ProfileTabPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteConfigRepository> remoteConfigProvider;

  /**
   * Resources is resolved on each get() like the other seven, not captured once at construction.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * Only stores providers, so building the factory never triggers or fails on any dependency.
   */
  public ProfileTabPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<NeighborLogger> loggerProvider,
      Provider<AppConfig> appConfigProvider, Provider<Environment> environmentProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<Resources> resourcesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.appConfigProvider = appConfigProvider;
    this.environmentProvider = environmentProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ProfileTabPresenter get() {
    // Arguments are evaluated left to right, so the user repository resolves first and Resources
    // last. If, for instance, the sixth call for SessionManager throws, the five objects already
    // obtained are dropped and no presenter is built. Nothing is stored, so each call returns a
    // new presenter.
    return newInstance(userRepositoryProvider.get(), authRepositoryProvider.get(), loggerProvider.get(), appConfigProvider.get(), environmentProvider.get(), sessionManagerProvider.get(), remoteConfigProvider.get(), resourcesProvider.get());
  }

  public static ProfileTabPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<NeighborLogger> loggerProvider,
      Provider<AppConfig> appConfigProvider, Provider<Environment> environmentProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<Resources> resourcesProvider) {
    return new ProfileTabPresenter_Factory(userRepositoryProvider, authRepositoryProvider, loggerProvider, appConfigProvider, environmentProvider, sessionManagerProvider, remoteConfigProvider, resourcesProvider);
  }

  /**
   * Parameter order must match the presenter constructor: environment and sessionManager sit
   * between appConfig and remoteConfig, and get() passes its values in that same order.
   */
  public static ProfileTabPresenter newInstance(UserRepository userRepository,
      AuthRepository authRepository, NeighborLogger logger, AppConfig appConfig,
      Environment environment, SessionManager sessionManager,
      RemoteConfigRepository remoteConfig, Resources resources) {
    return new ProfileTabPresenter(userRepository, authRepository, logger, appConfig, environment, sessionManager, remoteConfig, resources);
  }
}
