/*
 * Builds EmailConfirmationPresenter objects for Dagger from four providers, one of which supplies
 * a plain String passed as the presenter's first constructor argument. get() pulls from all four
 * providers on every call and forwards the values through newInstance, so each call yields a new
 * presenter built with whatever string the provider returns at that moment.
 */
package com.gardarel.android.ui.emailconfirmation;

import com.gardarel.authentication.session.SessionManager;
import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailConfirmationPresenter_Factory implements Factory<EmailConfirmationPresenter> {
  /**
   * The token string is read at each get(), not when the factory is built, so a provider that
   * changes its value changes the next presenter.
   */
  private final Provider<String> confirmationTokenProvider;

  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public EmailConfirmationPresenter_Factory(Provider<String> confirmationTokenProvider,
      Provider<AuthRepository> authRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.confirmationTokenProvider = confirmationTokenProvider;
    this.authRepoProvider = authRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public EmailConfirmationPresenter get() {
    return newInstance(confirmationTokenProvider.get(), authRepoProvider.get(), userRepoProvider.get(), sessionManagerProvider.get());
  }

  public static EmailConfirmationPresenter_Factory create(
      Provider<String> confirmationTokenProvider, Provider<AuthRepository> authRepoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new EmailConfirmationPresenter_Factory(confirmationTokenProvider, authRepoProvider, userRepoProvider, sessionManagerProvider);
  }

  /**
   * Argument order is the constructor order: token first, then the two repositories, then the
   * session manager.
   */
  public static EmailConfirmationPresenter newInstance(String confirmationToken,
      AuthRepository authRepo, UserRepository userRepo, SessionManager sessionManager) {
    return new EmailConfirmationPresenter(confirmationToken, authRepo, userRepo, sessionManager);
  }
}
