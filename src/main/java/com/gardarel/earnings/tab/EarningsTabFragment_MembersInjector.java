/*
 * Writes five dependencies into an EarningsTabFragment: app coordination, Store, URL helper,
 * view-model factory and logger. Providers are kept from the constructor or create, and
 * injectMembers fetches one value from each provider and passes it to a static setter that assigns
 * the field directly. Each field is set on its own, so the order only matters if a provider fails
 * partway. The order starts with app coordination, unlike the reservation payouts injector, which
 * starts with the view-model factory.
 */
package com.gardarel.earnings.tab;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.Store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningsTabFragment_MembersInjector implements MembersInjector<EarningsTabFragment> {
  /**
   * Providers are kept instead of values, so each dependency is fetched only when injectMembers
   * runs, once per call.
   */
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<Store> storeProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public EarningsTabFragment_MembersInjector(
      Provider<AppCoordination> appCoordinationProvider, Provider<Store> storeProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.storeProvider = storeProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<EarningsTabFragment> create(
      Provider<AppCoordination> appCoordinationProvider, Provider<Store> storeProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider) {
    // Takes the same five providers in the same order as the constructor and does nothing beyond
    // calling it.
    return new EarningsTabFragment_MembersInjector(appCoordinationProvider, storeProvider, neighborURLHelperProvider, factoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(EarningsTabFragment instance) {
    // If any get throws, the fields already written stay set and the remaining ones keep their
    // previous values.
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectStore(instance, storeProvider.get());
    injectNeighborURLHelper(instance, neighborURLHelperProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordination(EarningsTabFragment instance,
      AppCoordination appCoordination) {
    // Plain assignment with no null check; a second call replaces the value the fragment already
    // holds.
    instance.appCoordination = appCoordination;
  }

  public static void injectStore(EarningsTabFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectNeighborURLHelper(EarningsTabFragment instance,
      NeighborURLHelper neighborURLHelper) {
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectFactory(EarningsTabFragment instance,
      ViewModelProvider.Factory factory) {
    // Stores the ViewModelProvider.Factory in the fragment's field and does nothing else with it.
    instance.factory = factory;
  }

  public static void injectLogger(EarningsTabFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
