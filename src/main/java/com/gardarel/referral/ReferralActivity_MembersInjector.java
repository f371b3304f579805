/*
 * Injects five dependencies into a ReferralActivity by assigning its fields directly. The
 * constructor or create stores one Provider per field. injectMembers then asks each provider for a
 * value at the moment of injection and passes it to the matching static setter, in the order app
 * config, URL helper, view model factory, app coordinator, logger. The static setters can also be
 * called on their own to set a single field.
 */
package com.gardarel.referral;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralActivity_MembersInjector implements MembersInjector<ReferralActivity> {
  /**
   * Held unresolved: get is not called until injectMembers runs, so each injection takes whatever
   * the provider yields at that point.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public ReferralActivity_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.factoryProvider = factoryProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ReferralActivity> create(Provider<AppConfig> appConfigProvider,
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider) {
    return new ReferralActivity_MembersInjector(appConfigProvider, urlHelperProvider, factoryProvider, appCoordinatorProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ReferralActivity instance) {
    // Each get here runs on every injectMembers call; whether the same object comes back each time
    // depends on how the provider is bound.
    injectAppConfig(instance, appConfigProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppConfig(ReferralActivity instance, AppConfig appConfig) {
    // Plain field assignment, so the target field must not be private; the same holds for the four
    // setters below.
    instance.appConfig = appConfig;
  }

  public static void injectUrlHelper(ReferralActivity instance, NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  public static void injectFactory(ReferralActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppCoordinator(ReferralActivity instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectLogger(ReferralActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
