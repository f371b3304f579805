/*
 * Fills four fields of an LQTypeFragment from Dagger providers. The constructor, or the static
 * create wrapper, stores one Provider per dependency. injectMembers takes a value from each
 * provider and hands it to a static inject method, which assigns it straight onto the fragment's
 * field. The static inject methods can also be called on their own to set a single field.
 */
package com.gardarel.listings.questionnaire.type;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.network.listing.ListingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQTypeFragment_MembersInjector implements MembersInjector<LQTypeFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  public LQTypeFragment_MembersInjector(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<ListingRepository> listingRepositoryProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
  }

  public static MembersInjector<LQTypeFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<ListingRepository> listingRepositoryProvider) {
    return new LQTypeFragment_MembersInjector(
        appCoordinatorProvider, factoryProvider, loggerProvider, listingRepositoryProvider);
  }

  /**
   * Calls get() on every provider each time it runs, in the order app coordinator, factory,
   * logger, listing repository. If one get() throws, the fields before it are already set and the
   * fields after it keep whatever values they had.
   */
  @Override
  public void injectMembers(LQTypeFragment instance) {
    // With a null instance, this get() still runs first, and the assignment inside
    // injectAppCoordinator then throws NullPointerException.
    injectAppCoordinator(instance, this.appCoordinatorProvider.get());
    injectFactory(instance, this.factoryProvider.get());
    injectLogger(instance, this.loggerProvider.get());
    injectListingRepository(instance, this.listingRepositoryProvider.get());
  }

  public static void injectAppCoordinator(LQTypeFragment instance, AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQTypeFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(LQTypeFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectListingRepository(LQTypeFragment instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }
}
