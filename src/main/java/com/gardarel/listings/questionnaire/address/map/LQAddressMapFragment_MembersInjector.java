/*
 * Injects the dependencies of an LQAddressMapFragment for Dagger: the app coordinator, the
 * view-model factory, the Store and the logger. create and the constructor both just capture the
 * four Providers. Each injectMembers call pulls one value from every Provider and passes it to a
 * static setter that assigns the matching field of the fragment. The static setters also let
 * callers set a field directly without a Provider. The target fields cannot be private, because
 * this class assigns them directly.
 */
package com.gardarel.listings.questionnaire.address.map;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.Store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQAddressMapFragment_MembersInjector implements MembersInjector<LQAddressMapFragment> {
  /**
   * A null Provider passes construction unnoticed and only throws a NullPointerException once
   * injectMembers calls get on it.
   */
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQAddressMapFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LQAddressMapFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQAddressMapFragment_MembersInjector(appCoordinatorProvider, factoryProvider, storeProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LQAddressMapFragment instance) {
    // The order is coordinator, factory, store, logger. An exception from any get leaves that
    // field and every later field unassigned, while the earlier ones keep their new values.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(LQAddressMapFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQAddressMapFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Overwrites any Store already held by the fragment, so injecting a fragment twice replaces the
   * earlier value.
   */
  public static void injectStore(LQAddressMapFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectLogger(LQAddressMapFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
