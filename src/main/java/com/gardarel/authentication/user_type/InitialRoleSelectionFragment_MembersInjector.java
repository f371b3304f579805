/*
 * Fills seven fields of an existing InitialRoleSelectionFragment: a URL helper, an
 * AppCoordination, a logger, an Environment, a Store, an AppConfig and a
 * ViewModelProvider.Factory. Each value is held as a Provider and read only when injectMembers
 * runs, which calls one static inject method per field in a fixed order. The static methods write
 * the fields directly and can also be called one at a time to set a single field.
 */
package com.gardarel.authentication.user_type;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.Environment;
import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.Store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialRoleSelectionFragment_MembersInjector implements MembersInjector<InitialRoleSelectionFragment> {
  /**
   * All seven provider fields are final and set once, and the injector keeps no per-fragment
   * state, so one injector can fill many fragments.
   */
  private final Provider<NeighborURLHelper> urlHelperProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Store> storeProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public InitialRoleSelectionFragment_MembersInjector(Provider<NeighborURLHelper> urlHelperProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider,
      Provider<Environment> environmentProvider, Provider<Store> storeProvider,
      Provider<AppConfig> appConfigProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.urlHelperProvider = urlHelperProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.loggerProvider = loggerProvider;
    this.environmentProvider = environmentProvider;
    this.storeProvider = storeProvider;
    this.appConfigProvider = appConfigProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers.
   */
  public static MembersInjector<InitialRoleSelectionFragment> create(
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider,
      Provider<Environment> environmentProvider, Provider<Store> storeProvider,
      Provider<AppConfig> appConfigProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new InitialRoleSelectionFragment_MembersInjector(urlHelperProvider, appCoordinatorProvider, loggerProvider, environmentProvider, storeProvider, appConfigProvider, factoryProvider);
  }

  @Override
  public void injectMembers(InitialRoleSelectionFragment instance) {
    // The fields are set in declaration order, and each provider is read once per call; if one
    // provider throws, the fields before it stay set and the fields after it are left untouched.
    injectUrlHelper(instance, urlHelperProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    injectStore(instance, storeProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectUrlHelper(InitialRoleSelectionFragment instance,
      NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  public static void injectAppCoordinator(InitialRoleSelectionFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectLogger(InitialRoleSelectionFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectEnvironment(InitialRoleSelectionFragment instance,
      Environment environment) {
    instance.environment = environment;
  }

  public static void injectStore(InitialRoleSelectionFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectAppConfig(InitialRoleSelectionFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Stores the factory that the fragment keeps for ViewModelProvider; like the other inject
   * methods it does no null check, so a null value is stored as is.
   */
  public static void injectFactory(InitialRoleSelectionFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
