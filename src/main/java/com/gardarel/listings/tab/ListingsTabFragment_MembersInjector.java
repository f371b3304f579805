/*
 * Supplies a ListingsTabFragment with its view-model factory, logger, URL helper, Store and app
 * coordinator after the fragment exists. injectMembers reads each of the five providers once per
 * call and passes the value to a static setter that assigns the matching field. The setters can be
 * used on their own to set one field.
 */
package com.gardarel.listings.tab;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.Store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingsTabFragment_MembersInjector implements MembersInjector<ListingsTabFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<Store> storeProvider;

  /**
   * Providers are held, not values, so each injection asks afresh rather than sharing an object
   * captured at construction.
   */
  private final Provider<AppCoordination> appCoordinatorProvider;

  public ListingsTabFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider, Provider<Store> storeProvider,
      Provider<AppCoordination> appCoordinatorProvider) {
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.storeProvider = storeProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
  }

  /**
   * Equivalent to the constructor with identical argument order, exposed as a static method
   * returning the MembersInjector interface.
   */
  public static MembersInjector<ListingsTabFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider, Provider<Store> storeProvider,
      Provider<AppCoordination> appCoordinatorProvider) {
    return new ListingsTabFragment_MembersInjector(factoryProvider, loggerProvider, neighborURLHelperProvider, storeProvider, appCoordinatorProvider);
  }

  @Override
  public void injectMembers(ListingsTabFragment instance) {
    // Injection order is fixed: factory, logger, URL helper, store, coordinator. A throwing
    // provider leaves later fields untouched and earlier ones already set.
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectNeighborURLHelper(instance, neighborURLHelperProvider.get());
    injectStore(instance, storeProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
  }

  public static void injectFactory(ListingsTabFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(ListingsTabFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectNeighborURLHelper(ListingsTabFragment instance,
      NeighborURLHelper neighborURLHelper) {
    // Direct field write, so the fragment field must be package-visible; null is stored as is.
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectStore(ListingsTabFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectAppCoordinator(ListingsTabFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }
}
