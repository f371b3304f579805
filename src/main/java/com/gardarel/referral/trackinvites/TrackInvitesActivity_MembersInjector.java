/*
 * Injects four dependencies into a TrackInvitesActivity by assigning its fields directly. The four
 * providers are stored at construction. Each injectMembers call resolves every provider once, in a
 * fixed order: config, coordinator, URL helper, view-model factory. Each value then goes to a
 * matching static setter. The setters are public and static, so one field can be set without an
 * injector instance, and the fields they write must be reachable from this package.
 */
package com.gardarel.referral.trackinvites;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackInvitesActivity_MembersInjector implements MembersInjector<TrackInvitesActivity> {
  /**
   * Resolved on each injectMembers call rather than at construction, so a provider may hand back a
   * new or a shared instance depending on how it was bound.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public TrackInvitesActivity_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<TrackInvitesActivity> create(
      Provider<AppConfig> appConfigProvider, Provider<AppCoordination> appCoordinatorProvider,
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new TrackInvitesActivity_MembersInjector(appConfigProvider, appCoordinatorProvider, urlHelperProvider, factoryProvider);
  }

  /**
   * Calling this twice on one activity reassigns all four fields with freshly resolved values. If
   * a provider throws, the fields set earlier in the call stay assigned and the later ones are not
   * touched.
   */
  @Override
  public void injectMembers(TrackInvitesActivity instance) {
    injectAppConfig(instance, appConfigProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAppConfig(TrackInvitesActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAppCoordinator(TrackInvitesActivity instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectUrlHelper(TrackInvitesActivity instance, NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  public static void injectFactory(TrackInvitesActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
