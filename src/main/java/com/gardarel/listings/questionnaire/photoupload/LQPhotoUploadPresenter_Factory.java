/*
 * Creates LQPhotoUploadPresenter instances from five Dagger providers: a launch mode, a
 * ListingRepository, Resources, a Boolean flag for prompting the photo picker initially, and a
 * logger. get reads each provider once and passes the values in order to newInstance, which calls
 * the presenter constructor, so every get yields a new presenter.
 */
package com.gardarel.listings.questionnaire.photoupload;

import android.content.res.Resources;

import com.gardarel.listings.questionnaire.LQLaunchMode;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.network.listing.ListingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LQPhotoUploadPresenter_Factory implements Factory<LQPhotoUploadPresenter> {
  private final Provider<LQLaunchMode> launchModeProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Held as a boxed Boolean because Provider needs an object type. It is unboxed when passed to
   * newInstance.
   */
  private final Provider<Boolean> promptPhotoPickerInitiallyProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LQPhotoUploadPresenter_Factory(Provider<LQLaunchMode> launchModeProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<Boolean> promptPhotoPickerInitiallyProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.launchModeProvider = launchModeProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.promptPhotoPickerInitiallyProvider = promptPhotoPickerInitiallyProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LQPhotoUploadPresenter get() {
    // The Boolean from promptPhotoPickerInitiallyProvider is unboxed into the boolean parameter,
    // so a null from that provider would throw NullPointerException here.
    return newInstance(launchModeProvider.get(), listingRepositoryProvider.get(), resourcesProvider.get(), promptPhotoPickerInitiallyProvider.get(), loggerProvider.get());
  }

  public static LQPhotoUploadPresenter_Factory create(
      Provider<LQLaunchMode> launchModeProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<Boolean> promptPhotoPickerInitiallyProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new LQPhotoUploadPresenter_Factory(launchModeProvider, listingRepositoryProvider, resourcesProvider, promptPhotoPickerInitiallyProvider, loggerProvider);
  }

  /**
   * Callers that already hold the values can build a presenter directly. The flag is a primitive
   * here, so it cannot be null.
   */
  public static LQPhotoUploadPresenter newInstance(LQLaunchMode launchMode,
      ListingRepository listingRepository, Resources resources,
      boolean promptPhotoPickerInitially, NeighborLogger logger) {
    return new LQPhotoUploadPresenter(launchMode, listingRepository, resources, promptPhotoPickerInitially, logger);
  }
}
