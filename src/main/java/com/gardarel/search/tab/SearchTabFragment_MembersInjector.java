/*
 * Supplies a SearchTabFragment with five collaborators: an AppCoordination, a URL helper, a
 * view-model factory, a Store and a logger, each drawn from its own provider. The constructor and
 * create keep the providers. injectMembers later fetches one value from each provider and passes
 * it to the matching static setter, which writes the fragment field directly. The static setters
 * can also be called alone with values the caller already holds.
 */
package com.gardarel.search.tab;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.Store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTabFragment_MembersInjector implements MembersInjector<SearchTabFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<NeighborLogger> loggerProvider;

  /**
   * Parameters come in the same order as the fields and as the setter calls in injectMembers, and
   * create forwards them unchanged.
   */
  public SearchTabFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.factoryProvider = factoryProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SearchTabFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new SearchTabFragment_MembersInjector(appCoordinatorProvider, urlHelperProvider, factoryProvider, storeProvider, loggerProvider);
  }

  @Override
  public void injectMembers(SearchTabFragment instance) {
    // Assignment runs in a fixed order, app coordinator first and logger last; a throwing provider
    // stops the sequence and leaves the later fields unset.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(SearchTabFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectUrlHelper(SearchTabFragment instance, NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  public static void injectFactory(SearchTabFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * The store is written as given, with no null check here.
   */
  public static void injectStore(SearchTabFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectLogger(SearchTabFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
