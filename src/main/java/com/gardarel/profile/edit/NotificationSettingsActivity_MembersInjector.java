/*
 * Fills four fields of a NotificationSettingsActivity: app coordination, app config, a
 * ViewModelProvider factory and a logger. The providers are stored at construction and only
 * queried when injectMembers runs. injectMembers pulls one value from each provider and passes it
 * to the matching static setter. The setters can also be called one at a time with values the
 * caller already holds.
 */
package com.gardarel.profile.edit;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NotificationSettingsActivity_MembersInjector implements MembersInjector<NotificationSettingsActivity> {
  /**
   * Providers are kept rather than values, so each injection asks for a value at that moment
   * instead of at construction.
   */
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public NotificationSettingsActivity_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider, Provider<AppConfig> appConfigProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.appConfigProvider = appConfigProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<NotificationSettingsActivity> create(
      Provider<AppCoordination> appCoordinationProvider, Provider<AppConfig> appConfigProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new NotificationSettingsActivity_MembersInjector(appCoordinationProvider, appConfigProvider, factoryProvider, loggerProvider);
  }

  /**
   * Calls get on each provider once per call, in this fixed order. Calling it again on the same
   * activity replaces all four fields with newly obtained values.
   */
  @Override
  public void injectMembers(NotificationSettingsActivity instance) {
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Writes the field directly, so appCoordination must be visible from this package. The
   * annotation records which field this setter fills.
   */
  @InjectedFieldSignature("com.gardarel.profile.edit.NotificationSettingsActivity.appCoordination")
  public static void injectAppCoordination(NotificationSettingsActivity instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  @InjectedFieldSignature("com.gardarel.profile.edit.NotificationSettingsActivity.appConfig")
  public static void injectAppConfig(NotificationSettingsActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.gardarel.profile.edit.NotificationSettingsActivity.factory")
  public static void injectFactory(NotificationSettingsActivity instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.gardarel.profile.edit.NotificationSettingsActivity.logger")
  public static void injectLogger(NotificationSettingsActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
