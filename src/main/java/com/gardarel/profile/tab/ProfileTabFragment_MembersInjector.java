/*
 * Wires seven dependencies into a ProfileTabFragment: two coordinators, a logger, the tab
 * presenter, a URL helper, app config and a theme manager. The constructor only keeps the
 * providers. injectMembers resolves them in a fixed order and passes each result to a static
 * setter that assigns the fragment's field directly, so those fields must stay visible in this
 * package. AppCoordination and TabCoordinator arrive as separate fields through separate
 * providers.
 */
package com.gardarel.profile.tab;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.appcoordination.TabCoordinator;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.utils.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileTabFragment_MembersInjector
    implements MembersInjector<ProfileTabFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborLogger> loggerProvider;

  /**
   * Nothing is cached here, so each injectMembers call asks this provider for a presenter again.
   * Whether that yields a new object depends on the provider's binding.
   */
  private final Provider<ProfileTabPresenter> tabPresenterProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<TabCoordinator> tabCoordinatorProvider;

  /**
   * All seven provider types differ, so arguments placed in the wrong position fail to compile.
   */
  public ProfileTabFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<ProfileTabPresenter> tabPresenterProvider,
      Provider<NeighborURLHelper> urlHelperProvider, Provider<AppConfig> appConfigProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<TabCoordinator> tabCoordinatorProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.loggerProvider = loggerProvider;
    this.tabPresenterProvider = tabPresenterProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.appConfigProvider = appConfigProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.tabCoordinatorProvider = tabCoordinatorProvider;
  }

  /**
   * Mirrors the constructor with the same argument order and returns the injector as
   * MembersInjector.
   */
  public static MembersInjector<ProfileTabFragment> create(
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider,
      Provider<ProfileTabPresenter> tabPresenterProvider,
      Provider<NeighborURLHelper> urlHelperProvider, Provider<AppConfig> appConfigProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<TabCoordinator> tabCoordinatorProvider) {
    return new ProfileTabFragment_MembersInjector(appCoordinatorProvider, loggerProvider, tabPresenterProvider, urlHelperProvider, appConfigProvider, themeManagerProvider, tabCoordinatorProvider);
  }

  @Override
  public void injectMembers(ProfileTabFragment instance) {
    // Order matters on failure. If the fourth get(), for NeighborURLHelper, throws,
    // appCoordinator, logger and tabPresenter are already set, while urlHelper, appConfig,
    // themeManager and tabCoordinator stay unchanged.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectTabPresenter(instance, tabPresenterProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectTabCoordinator(instance, tabCoordinatorProvider.get());
  }

  public static void injectAppCoordinator(ProfileTabFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectLogger(ProfileTabFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  /**
   * Writes the field without checks, so a caller already holding a presenter can assign it here
   * directly.
   */
  public static void injectTabPresenter(ProfileTabFragment instance,
      ProfileTabPresenter tabPresenter) {
    instance.tabPresenter = tabPresenter;
  }

  public static void injectUrlHelper(ProfileTabFragment instance, NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  public static void injectAppConfig(ProfileTabFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectThemeManager(ProfileTabFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  /**
   * Sets the tab coordinator, which is kept apart from the AppCoordination set by
   * injectAppCoordinator.
   */
  public static void injectTabCoordinator(ProfileTabFragment instance,
      TabCoordinator tabCoordinator) {
    instance.tabCoordinator = tabCoordinator;
  }
}
