/*
 * Injects four dependencies into a CynoMexFragment, each taken from its own Dagger provider: the
 * app coordinator, a view-model factory, the listing repository and a logger. Building the
 * injector resolves nothing. Only injectMembers does, calling get on each provider once and
 * routing the value through the static helper that assigns the matching field.
 */
package com.gardarel.listings.questionnaire.features;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.network.listing.ListingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the coordinator, view-model factory, listing repository and logger on CynoMexFragment.
 * Each field must be non-private for the direct assignments below.
 */
public final class CynoMexFragment_MembersInjector implements MembersInjector<CynoMexFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public CynoMexFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static entry point that just calls the constructor. It keeps no state of its own, so each call
   * yields a separate injector over the same providers.
   */
  public static MembersInjector<CynoMexFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new CynoMexFragment_MembersInjector(appCoordinatorProvider, factoryProvider, listingRepositoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(CynoMexFragment instance) {
    // Fields are written in the order coordinator, factory, repository, logger. If a provider's
    // get throws, the fields before it are already assigned and the ones after it stay unset.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(CynoMexFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(CynoMexFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectListingRepository(CynoMexFragment instance,
      ListingRepository listingRepository) {
    // Helpers like this take a value that is already resolved, so a caller can set one field
    // without going through the providers an injector holds.
    instance.listingRepository = listingRepository;
  }

  public static void injectLogger(CynoMexFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
