/*
 * Fills four fields of a NeighborApp instance with values drawn from four providers. The
 * constructor or create stores the providers. injectMembers then calls each provider's get once
 * and hands the value to the matching static inject method, which assigns one field directly. The
 * static methods can also be called on their own to set a single field without any provider.
 */
package com.gardarel.android;

import com.gardarel.authentication.session.BrazeHelper;
import com.gardarel.models.AppConfig;
import com.gardarel.utils.ThemeManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NeighborApp_MembersInjector implements MembersInjector<NeighborApp> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<BrazeHelper> brazeHelperProvider;

  public NeighborApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AppConfig> appConfigProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<BrazeHelper> brazeHelperProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.appConfigProvider = appConfigProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.brazeHelperProvider = brazeHelperProvider;
  }

  public static MembersInjector<NeighborApp> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AppConfig> appConfigProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<BrazeHelper> brazeHelperProvider) {
    return new NeighborApp_MembersInjector(dispatchingAndroidInjectorProvider, appConfigProvider,
        themeManagerProvider, brazeHelperProvider);
  }

  @Override
  public void injectMembers(NeighborApp instance) {
    // Fields are set in this fixed order, and each provider is queried just before its assignment.
    // If a get call throws, the fields before it stay set and those after it are left untouched.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectBrazeHelper(instance, brazeHelperProvider.get());
  }

  // Writes the field directly, so NeighborApp must declare it non-private and visible within this
  // package. A null value is stored exactly as given.
  public static void injectDispatchingAndroidInjector(NeighborApp instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectAppConfig(NeighborApp instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectThemeManager(NeighborApp instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectBrazeHelper(NeighborApp instance, BrazeHelper brazeHelper) {
    instance.brazeHelper = brazeHelper;
  }
}
