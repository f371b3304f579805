/*
 * Fills the seven dependency fields of an LQBasePriceFragment for Dagger. The constructor keeps
 * one provider per dependency. injectMembers later reads all seven in a fixed order and hands each
 * value to a matching static setter that assigns the fragment field directly. The dependencies are
 * a coordinator, a ViewModelProvider.Factory, a store, a logger, a Play Store review helper, the
 * listing repository and a coroutine context source. Each setter is public and static, so a single
 * field can be set with a ready value without building the injector.
 */
package com.gardarel.listings.questionnaire.price;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.PlayStoreReviewHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.utils.CoroutineContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQBasePriceFragment_MembersInjector implements MembersInjector<LQBasePriceFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<PlayStoreReviewHelper> playStoreReviewHelperProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  /**
   * Unlike the other fields, the Provider suffix here is part of the injected type's own name.
   * This field holds a Provider of CoroutineContextProvider, and get() yields the
   * CoroutineContextProvider itself.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public LQBasePriceFragment_MembersInjector(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<PlayStoreReviewHelper> playStoreReviewHelperProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
    this.playStoreReviewHelperProvider = playStoreReviewHelperProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Returns the interface type, so callers see only injectMembers. The arguments map by position
   * onto the constructor's parameters.
   */
  public static MembersInjector<LQBasePriceFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<PlayStoreReviewHelper> playStoreReviewHelperProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new LQBasePriceFragment_MembersInjector(appCoordinatorProvider, factoryProvider, storeProvider, loggerProvider, playStoreReviewHelperProvider, listingRepositoryProvider, coroutineContextProvider);
  }

  /**
   * Every call reads each provider again, from the coordinator through to the coroutine context.
   * If one provider throws, the fields after it stay unset while the earlier ones remain assigned.
   */
  @Override
  public void injectMembers(LQBasePriceFragment instance) {
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectPlayStoreReviewHelper(instance, playStoreReviewHelperProvider.get());
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectCoroutineContextProvider(instance, coroutineContextProvider.get());
  }

  public static void injectAppCoordinator(LQBasePriceFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  /**
   * Stores the factory as is; no view model is built at injection time.
   */
  public static void injectFactory(LQBasePriceFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectStore(LQBasePriceFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectLogger(LQBasePriceFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectPlayStoreReviewHelper(LQBasePriceFragment instance,
      PlayStoreReviewHelper playStoreReviewHelper) {
    instance.playStoreReviewHelper = playStoreReviewHelper;
  }

  public static void injectListingRepository(LQBasePriceFragment instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  /**
   * Assigns the fragment's field of the same name, not this injector's Provider field of that
   * name.
   */
  public static void injectCoroutineContextProvider(LQBasePriceFragment instance,
      CoroutineContextProvider coroutineContextProvider) {
    instance.coroutineContextProvider = coroutineContextProvider;
  }
}
