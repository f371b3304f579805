/*
 * Supplies FacebookAuthHelper objects to Dagger. It keeps four providers and passes their current
 * values to the helper's constructor through newInstance.
 */
package com.gardarel.authentication.authprovider;

import com.gardarel.authentication.session.FacebookLoginManagerProvider;
import com.gardarel.authentication.session.SessionManager;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.network.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookAuthHelper_Factory implements Factory<FacebookAuthHelper> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<FacebookLoginManagerProvider> fbLoginManagerProvider;

  public FacebookAuthHelper_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NeighborLogger> loggerProvider,
      Provider<FacebookLoginManagerProvider> fbLoginManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loggerProvider = loggerProvider;
    this.fbLoginManagerProvider = fbLoginManagerProvider;
  }

  /**
   * Builds a brand-new helper on each call, asking all four providers again. Reuse therefore
   * depends on how this factory is scoped where it is bound.
   */
  @Override
  public FacebookAuthHelper get() {
    return newInstance(authRepositoryProvider.get(), sessionManagerProvider.get(), loggerProvider.get(), fbLoginManagerProvider.get());
  }

  /**
   * Wraps the providers without calling any of them, so no helper is built until get() runs.
   */
  public static FacebookAuthHelper_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NeighborLogger> loggerProvider,
      Provider<FacebookLoginManagerProvider> fbLoginManagerProvider) {
    return new FacebookAuthHelper_Factory(authRepositoryProvider, sessionManagerProvider, loggerProvider, fbLoginManagerProvider);
  }

  /**
   * Calls the constructor directly with the same argument order that get() uses. This lets callers
   * build a helper without providers. Null arguments are passed through unchecked.
   */
  public static FacebookAuthHelper newInstance(AuthRepository authRepository,
      SessionManager sessionManager, NeighborLogger logger,
      FacebookLoginManagerProvider fbLoginManager) {
    return new FacebookAuthHelper(authRepository, sessionManager, logger, fbLoginManager);
  }
}
