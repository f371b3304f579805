/*
 * Fills the injectable fields of an AuthActivity after Android has created it. injectMembers takes
 * one value from each of the four providers and passes it to a static setter that assigns the
 * field directly. The setters are public and static so a single field can also be set on its own.
 */
package com.gardarel.authentication;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.authentication.session.SessionManager;
import com.gardarel.models.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppCoordination> appCoordinationProvider;

  /**
   * Supplies the androidx ViewModelProvider.Factory stored in the activity's factory field, used
   * to build its view models.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AuthActivity_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.appCoordinationProvider = appCoordinationProvider;
    this.factoryProvider = factoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AuthActivity> create(Provider<AppConfig> appConfigProvider,
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AuthActivity_MembersInjector(appConfigProvider, appCoordinationProvider, factoryProvider, sessionManagerProvider);
  }

  /**
   * Each provider is read on every call in the order below; calling this twice on one activity
   * replaces all four fields.
   */
  @Override
  public void injectMembers(AuthActivity instance) {
    injectAppConfig(instance, appConfigProvider.get());
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectAppConfig(AuthActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAppCoordination(AuthActivity instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  /**
   * Assigns the field as given with no null check.
   */
  public static void injectFactory(AuthActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectSessionManager(AuthActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
