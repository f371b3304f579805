/*
 * Fills the dependency fields of an LQPreStartActivity through Dagger's MembersInjector contract.
 * Four providers are captured once at construction. Each injectMembers call then pulls one value
 * from every provider and writes it straight into the activity's field through a static setter.
 * The static setters can also be called alone with a ready value, bypassing the providers.
 */
package com.gardarel.listings.questionnaire.prestart;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQPreStartActivity_MembersInjector implements MembersInjector<LQPreStartActivity> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<LQPreStartPresenter> presenterProvider;

  private final Provider<NeighborLogger> loggerProvider;

  /**
   * Stores the providers without calling or null-checking them, so a null provider fails only when
   * injectMembers runs.
   */
  public LQPreStartActivity_MembersInjector(
      Provider<AppCoordination> appCoordinatorProvider, Provider<AppConfig> appConfigProvider,
      Provider<LQPreStartPresenter> presenterProvider, Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.appConfigProvider = appConfigProvider;
    this.presenterProvider = presenterProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LQPreStartActivity> create(
      Provider<AppCoordination> appCoordinatorProvider, Provider<AppConfig> appConfigProvider,
      Provider<LQPreStartPresenter> presenterProvider, Provider<NeighborLogger> loggerProvider) {
    return new LQPreStartActivity_MembersInjector(appCoordinatorProvider, appConfigProvider, presenterProvider, loggerProvider);
  }

  /**
   * Asks each provider afresh on every call, in this order: coordinator, config, presenter,
   * logger. Whether the same object comes back each time depends on the provider's binding.
   */
  @Override
  public void injectMembers(LQPreStartActivity instance) {
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Writes the field directly, so appCoordinator and the other target fields must not be private
   * in LQPreStartActivity.
   */
  public static void injectAppCoordinator(LQPreStartActivity instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectAppConfig(LQPreStartActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPresenter(LQPreStartActivity instance, LQPreStartPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLogger(LQPreStartActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
