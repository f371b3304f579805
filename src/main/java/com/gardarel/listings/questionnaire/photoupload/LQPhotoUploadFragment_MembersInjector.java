/*
 * Injects four fields into an LQPhotoUploadFragment: the app coordinator, a ListingRepository, the
 * view-model factory and the logger. The providers are held from construction. Then injectMembers
 * fetches one value per provider and hands each to its static inject method, which assigns the
 * matching field directly, so those fields have to be visible within this package. Unlike the
 * intro and name fragment injectors, this one also supplies the listing repository.
 */
package com.gardarel.listings.questionnaire.photoupload;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.network.listing.ListingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQPhotoUploadFragment_MembersInjector implements MembersInjector<LQPhotoUploadFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ListingRepository> listingRepoProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQPhotoUploadFragment_MembersInjector(Provider<AppCoordination> appCoordinatorProvider,
      Provider<ListingRepository> listingRepoProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.listingRepoProvider = listingRepoProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LQPhotoUploadFragment> create(
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<ListingRepository> listingRepoProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQPhotoUploadFragment_MembersInjector(appCoordinatorProvider, listingRepoProvider, factoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LQPhotoUploadFragment instance) {
    // Fields are set in a fixed order: coordinator, repository, factory, logger. Each provider is
    // asked again on every call, and any value, null included, is stored unchecked.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectListingRepo(instance, listingRepoProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectAppCoordinator(LQPhotoUploadFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  /**
   * Can also be called alone, to set or replace the repository without touching the other fields.
   */
  public static void injectListingRepo(LQPhotoUploadFragment instance,
      ListingRepository listingRepo) {
    instance.listingRepo = listingRepo;
  }

  public static void injectFactory(LQPhotoUploadFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLogger(LQPhotoUploadFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
