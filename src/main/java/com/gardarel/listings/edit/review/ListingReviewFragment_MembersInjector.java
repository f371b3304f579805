/*
 * Fills four fields of a ListingReviewFragment (view-model factory, store, logger and app
 * coordinator) from providers held by this injector. injectMembers reads the providers in that
 * order and passes each result to a static setter that writes the field directly, which requires
 * those fields to be visible within the package.
 */
package com.gardarel.listings.edit.review;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.Store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingReviewFragment_MembersInjector implements MembersInjector<ListingReviewFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  /**
   * Each dependency type appears only once among these parameters, so a misplaced argument fails
   * to compile rather than filling the wrong field.
   */
  public ListingReviewFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Store> storeProvider, Provider<NeighborLogger> loggerProvider,
      Provider<AppCoordination> appCoordinatorProvider) {
    this.factoryProvider = factoryProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
  }

  public static MembersInjector<ListingReviewFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<AppCoordination> appCoordinatorProvider) {
    return new ListingReviewFragment_MembersInjector(factoryProvider, storeProvider, loggerProvider, appCoordinatorProvider);
  }

  /**
   * Each call reads all four providers again and overwrites the fields with no null checks.
   */
  @Override
  public void injectMembers(ListingReviewFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
  }

  public static void injectFactory(ListingReviewFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Static, so the store can be set directly without a provider.
   */
  public static void injectStore(ListingReviewFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectLogger(ListingReviewFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectAppCoordinator(ListingReviewFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }
}
