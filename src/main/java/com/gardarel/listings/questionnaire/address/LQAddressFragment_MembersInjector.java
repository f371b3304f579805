/*
 * Fills four fields of an LQAddressFragment for Dagger: the app coordinator, the view-model
 * factory, the Store and the logger. The constructor or create keeps one Provider per dependency.
 * injectMembers takes a value from each Provider in turn and passes it to a matching static
 * setter, which writes the fragment field by plain assignment. The setters are public and static,
 * so they can fill a fragment directly without going through Providers.
 */
package com.gardarel.listings.questionnaire.address;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.Store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQAddressFragment_MembersInjector implements MembersInjector<LQAddressFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Kept as a Provider, not as a Store, so that get is called only when a fragment is injected.
   */
  private final Provider<Store> storeProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQAddressFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LQAddressFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQAddressFragment_MembersInjector(appCoordinatorProvider, factoryProvider, storeProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LQAddressFragment instance) {
    // get is called on every injectMembers call, so injecting two fragments asks each Provider
    // twice. Whether both fragments receive the same object depends on the binding behind the
    // Provider. If a get throws partway through, the fields after it stay unset.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(LQAddressFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQAddressFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * The value is assigned as given, with no null check, so a null Store from the Provider ends up
   * in the field.
   */
  public static void injectStore(LQAddressFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectLogger(LQAddressFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
