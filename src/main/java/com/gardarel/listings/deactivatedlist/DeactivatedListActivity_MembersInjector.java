/*
 * Fills four fields of a DeactivatedListActivity from Dagger providers: the view-model factory,
 * the app config, the app coordinator and the logger. The constructor or create stores the
 * providers. injectMembers then asks each provider for a value and hands it to a static setter,
 * which writes the matching field directly. Because the setters assign the activity's fields from
 * outside the class, those fields must stay visible to this package.
 */
package com.gardarel.listings.deactivatedlist;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeactivatedListActivity_MembersInjector implements MembersInjector<DeactivatedListActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public DeactivatedListActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppConfig> appConfigProvider, Provider<AppCoordination> appCoordinatorProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<DeactivatedListActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<AppConfig> appConfigProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider) {
    return new DeactivatedListActivity_MembersInjector(factoryProvider, appConfigProvider, appCoordinatorProvider, loggerProvider);
  }

  /**
   * Each call reads every provider again, so whether the activity gets a shared object or a new
   * one depends on how each binding is scoped. Nothing is checked for null before it is stored.
   */
  @Override
  public void injectMembers(DeactivatedListActivity instance) {
    injectFactory(instance, factoryProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Static, so one field can be set without a provider or an injector instance.
   */
  public static void injectFactory(DeactivatedListActivity instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppConfig(DeactivatedListActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAppCoordinator(DeactivatedListActivity instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectLogger(DeactivatedListActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
