/*
 * Fills the dependency fields of a PayoutHistoryFragment that already exists, rather than passing
 * them to its constructor. Five providers are stored at construction. Each call to injectMembers
 * asks each provider for one value and writes it into the matching fragment field through a static
 * helper. The fragment fields must be reachable from this package, since the helpers assign them
 * directly.
 */
package com.gardarel.earnings.history;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.Store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutHistoryFragment_MembersInjector implements MembersInjector<PayoutHistoryFragment> {
  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<Store> storeProvider;

  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public PayoutHistoryFragment_MembersInjector(
      Provider<NeighborURLHelper> neighborURLHelperProvider, Provider<Store> storeProvider,
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider
      ) {
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.storeProvider = storeProvider;
    this.appCoordinationProvider = appCoordinationProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<PayoutHistoryFragment> create(
      Provider<NeighborURLHelper> neighborURLHelperProvider, Provider<Store> storeProvider,
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider
      ) {
    return new PayoutHistoryFragment_MembersInjector(neighborURLHelperProvider, storeProvider, appCoordinationProvider, factoryProvider, loggerProvider);
  }

  /**
   * Calls the providers in a fixed order: URL helper, store, app coordination, factory, logger. If
   * one provider throws, the fields set before it stay set and the later ones keep their old
   * values.
   */
  @Override
  public void injectMembers(PayoutHistoryFragment instance) {
    injectNeighborURLHelper(instance, neighborURLHelperProvider.get());
    injectStore(instance, storeProvider.get());
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectNeighborURLHelper(PayoutHistoryFragment instance,
      NeighborURLHelper neighborURLHelper) {
    // A plain assignment with no null check, so a null from the provider ends up in the field as
    // is. The same holds for the other four helpers.
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectStore(PayoutHistoryFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectAppCoordination(PayoutHistoryFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  public static void injectFactory(PayoutHistoryFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(PayoutHistoryFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
