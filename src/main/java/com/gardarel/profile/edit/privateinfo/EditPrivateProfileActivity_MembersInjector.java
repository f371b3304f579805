/*
 * Sets four fields of an EditPrivateProfileActivity from providers stored at construction: the app
 * config, a ViewModelProvider.Factory, the logger and the app coordinator. injectMembers reads
 * each provider and routes the value through a matching static setter. Those setters can also be
 * called one at a time with values already at hand.
 */
package com.gardarel.profile.edit.privateinfo;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPrivateProfileActivity_MembersInjector implements MembersInjector<EditPrivateProfileActivity> {
  private final Provider<AppConfig> appConfigProvider;

  /**
   * Typed as the nested ViewModelProvider.Factory interface from AndroidX lifecycle, so any
   * implementation bound in the graph is accepted.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  public EditPrivateProfileActivity_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider,
      Provider<AppCoordination> appCoordinatorProvider) {
    this.appConfigProvider = appConfigProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
  }

  public static MembersInjector<EditPrivateProfileActivity> create(
      Provider<AppConfig> appConfigProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<AppCoordination> appCoordinatorProvider) {
    return new EditPrivateProfileActivity_MembersInjector(appConfigProvider, factoryProvider, loggerProvider, appCoordinatorProvider);
  }

  @Override
  public void injectMembers(EditPrivateProfileActivity instance) {
    // Fields are filled in a fixed order: config, factory, logger, coordinator. If one provider
    // throws, the fields before it are already set and the later ones keep their old values.
    injectAppConfig(instance, appConfigProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
  }

  public static void injectAppConfig(EditPrivateProfileActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectFactory(EditPrivateProfileActivity instance,
      ViewModelProvider.Factory factory) {
    // Like the other setters, this only assigns, so the field must stay visible from this package.
    instance.factory = factory;
  }

  public static void injectLogger(EditPrivateProfileActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectAppCoordinator(EditPrivateProfileActivity instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }
}
