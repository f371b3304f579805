/*
 * Supplies an LQInitialLoadingFragment with six dependencies: the app coordinator, a view-model
 * factory, a logger, the listing and user repositories, and a Store. The providers are kept from
 * the constructor or create, and only injectMembers resolves them, calling get on each one once
 * and assigning the result through the matching static helper. The helpers write fields directly,
 * so the fragment must sit in this package and those fields must not be private. Each helper can
 * also be called on its own with a value already in hand.
 */
package com.gardarel.listings.questionnaire.initial;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQInitialLoadingFragment_MembersInjector implements MembersInjector<LQInitialLoadingFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Store> storeProvider;

  /**
   * The six providers are stored as given and none is called here, so building the injector
   * creates no dependency.
   */
  public LQInitialLoadingFragment_MembersInjector(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<LQInitialLoadingFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<NeighborLogger> loggerProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider) {
    // Each call makes a separate injector, and the provider references passed in are shared, not
    // copied.
    return new LQInitialLoadingFragment_MembersInjector(appCoordinatorProvider, factoryProvider, loggerProvider, listingRepositoryProvider, userRepositoryProvider, storeProvider);
  }

  @Override
  public void injectMembers(LQInitialLoadingFragment instance) {
    // Injection follows the constructor's parameter order. If one provider's get fails, the fields
    // after it, down to store, stay unassigned.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectAppCoordinator(LQInitialLoadingFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQInitialLoadingFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(LQInitialLoadingFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectListingRepository(LQInitialLoadingFragment instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  public static void injectUserRepository(LQInitialLoadingFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectStore(LQInitialLoadingFragment instance, Store store) {
    instance.store = store;
  }
}
