/*
 * Fills the injectable fields of an EmailConfirmationActivity that already exists, since Android
 * creates activities itself rather than through a constructor Dagger can call. injectMembers takes
 * one value from each of the five providers and hands it to a matching static setter that writes
 * the field directly. The static setters also let other code assign a single field without
 * building the injector. The direct writes need each target field to be visible from this package.
 */
package com.gardarel.android.ui.emailconfirmation;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.authentication.session.SessionManager;
import com.gardarel.models.AppConfig;
import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailConfirmationActivity_MembersInjector implements MembersInjector<EmailConfirmationActivity> {
  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public EmailConfirmationActivity_MembersInjector(Provider<AuthRepository> authRepoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<AppConfig> appConfigProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.authRepoProvider = authRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.appConfigProvider = appConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<EmailConfirmationActivity> create(
      Provider<AuthRepository> authRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<AppConfig> appConfigProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new EmailConfirmationActivity_MembersInjector(authRepoProvider, userRepoProvider, appCoordinatorProvider, appConfigProvider, sessionManagerProvider);
  }

  /**
   * Every provider is queried on each call, in the order of the lines below, so injecting the same
   * activity twice overwrites all five fields with values fetched again from the providers.
   */
  @Override
  public void injectMembers(EmailConfirmationActivity instance) {
    injectAuthRepo(instance, authRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Stores whatever the provider returned with no null check, so a null binding leaves the field
   * null.
   */
  public static void injectAuthRepo(EmailConfirmationActivity instance, AuthRepository authRepo) {
    instance.authRepo = authRepo;
  }

  public static void injectUserRepo(EmailConfirmationActivity instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectAppCoordinator(EmailConfirmationActivity instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectAppConfig(EmailConfirmationActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * The session manager is written last; code in the activity that reads several injected fields
   * should run only after injectMembers has returned.
   */
  public static void injectSessionManager(EmailConfirmationActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
