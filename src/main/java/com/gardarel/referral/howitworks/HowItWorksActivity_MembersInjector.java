/*
 * Sets four fields of a HowItWorksActivity from Dagger providers: an AppConfig, an
 * AppCoordination, a NeighborURLHelper and a RemoteConfigRepository. The providers are stored at
 * construction. Each call to injectMembers asks every provider for a value and writes it through
 * the matching static inject method. The static methods can also be called on their own to set one
 * field, and the activity's fields must be visible from this package for the assignments to
 * compile.
 */
package com.gardarel.referral.howitworks;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowItWorksActivity_MembersInjector implements MembersInjector<HowItWorksActivity> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public HowItWorksActivity_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  /**
   * Static factory that returns the injector as a MembersInjector; it only stores the four
   * providers and calls none of them.
   */
  public static MembersInjector<HowItWorksActivity> create(
      Provider<AppConfig> appConfigProvider, Provider<AppCoordination> appCoordinatorProvider,
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new HowItWorksActivity_MembersInjector(appConfigProvider, appCoordinatorProvider, urlHelperProvider, remoteConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(HowItWorksActivity instance) {
    // Each provider's get is called once per injectMembers call, in this order, so the activity
    // receives whatever each provider yields at that moment.
    injectAppConfig(instance, appConfigProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  public static void injectAppConfig(HowItWorksActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAppCoordinator(HowItWorksActivity instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectUrlHelper(HowItWorksActivity instance, NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  public static void injectRemoteConfigRepository(HowItWorksActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
