/*
 * Fills four fields of a DeactivateListingFragment: the view-model factory, the app coordinator,
 * the listing repository and the logger. The constructor or create stores one provider per
 * dependency. injectMembers reads each provider in turn and hands the value to a static setter
 * that assigns the fragment's field directly, so those fields must be reachable from this package.
 */
package com.gardarel.listings.edit.deactivate;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.network.listing.ListingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeactivateListingFragment_MembersInjector implements MembersInjector<DeactivateListingFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public DeactivateListingFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.factoryProvider = factoryProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<DeactivateListingFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new DeactivateListingFragment_MembersInjector(factoryProvider, appCoordinatorProvider, listingRepositoryProvider, loggerProvider);
  }

  /**
   * Providers are read on every call, so injecting the same fragment twice replaces all four
   * fields with whatever the providers return at that time. If one read throws, the fields
   * assigned before it keep their new values and the later ones are left unchanged.
   */
  @Override
  public void injectMembers(DeactivateListingFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectFactory(DeactivateListingFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppCoordinator(DeactivateListingFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  /**
   * Stores the repository as given, with no null check.
   */
  public static void injectListingRepository(DeactivateListingFragment instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  public static void injectLogger(DeactivateListingFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
