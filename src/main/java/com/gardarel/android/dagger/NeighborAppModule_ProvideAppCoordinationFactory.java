/*
 * Dagger factory that assembles an AppCoordination from six dependencies: AppConfig, Store,
 * RemoteConfigRepository, Environment, TabCoordinator and DranebexHelper. Each dependency has its
 * own provider, stored together with the module at construction. get resolves all six providers
 * and passes the values to NeighborAppModule.provideAppCoordination through the static helper,
 * which turns a null result into an exception.
 */
package com.gardarel.android.dagger;

import com.gardarel.Environment;
import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.appcoordination.TabCoordinator;
import com.gardarel.models.AppConfig;
import com.gardarel.repositories.Store;
import com.gardarel.utils.DranebexHelper;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NeighborAppModule_ProvideAppCoordinationFactory implements Factory<AppCoordination> {
  // Module instance whose provideAppCoordination does the actual construction; it is held for the
  // life of the factory.
  private final NeighborAppModule module;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Store> storeProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<TabCoordinator> tabCoordinatorProvider;

  private final Provider<DranebexHelper> dranebexHelperProvider;

  // Stores the module and providers without calling any of them, so no dependency is resolved
  // until get runs.
  public NeighborAppModule_ProvideAppCoordinationFactory(NeighborAppModule module,
      Provider<AppConfig> appConfigProvider, Provider<Store> storeProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<Environment> environmentProvider, Provider<TabCoordinator> tabCoordinatorProvider,
      Provider<DranebexHelper> dranebexHelperProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.storeProvider = storeProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.environmentProvider = environmentProvider;
    this.tabCoordinatorProvider = tabCoordinatorProvider;
    this.dranebexHelperProvider = dranebexHelperProvider;
  }

  @Override
  public AppCoordination get() {
    // Arguments are evaluated left to right, so the providers run in declaration order, appConfig
    // first and dranebexHelper last. If one throws, the later providers are not called and the
    // module method does not run.
    return provideAppCoordination(module, appConfigProvider.get(), storeProvider.get(), remoteConfigRepositoryProvider.get(), environmentProvider.get(), tabCoordinatorProvider.get(), dranebexHelperProvider.get());
  }

  public static NeighborAppModule_ProvideAppCoordinationFactory create(NeighborAppModule module,
      Provider<AppConfig> appConfigProvider, Provider<Store> storeProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<Environment> environmentProvider, Provider<TabCoordinator> tabCoordinatorProvider,
      Provider<DranebexHelper> dranebexHelperProvider) {
    return new NeighborAppModule_ProvideAppCoordinationFactory(module, appConfigProvider, storeProvider, remoteConfigRepositoryProvider, environmentProvider, tabCoordinatorProvider, dranebexHelperProvider);
  }

  // All six values must be ready before this call. A null return from the module raises
  // NullPointerException.
  public static AppCoordination provideAppCoordination(NeighborAppModule instance,
      AppConfig appConfig, Store store, RemoteConfigRepository remoteConfigRepository,
      Environment environment, TabCoordinator tabCoordinator, DranebexHelper dranebexHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppCoordination(appConfig, store, remoteConfigRepository, environment, tabCoordinator, dranebexHelper));
  }
}
