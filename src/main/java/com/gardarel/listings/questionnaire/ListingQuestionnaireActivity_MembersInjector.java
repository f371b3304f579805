/*
 * Fills the seven dependency fields of a ListingQuestionnaireActivity through Dagger's
 * MembersInjector contract. Providers are handed over once, through the constructor or create, and
 * kept in final fields. Each injectMembers call reads every provider and passes the value to a
 * matching static inject method. The static methods are plain assignments, so the activity fields
 * must be reachable from this package.
 */
package com.gardarel.listings.questionnaire;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.PlayStoreReviewHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the providers, so one instance can serve any number of activities.
 */
public final class ListingQuestionnaireActivity_MembersInjector implements
    MembersInjector<ListingQuestionnaireActivity> {
  private final Provider<Store> storeProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<PlayStoreReviewHelper> playStoreReviewHelperProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AppCoordination> appCoordinationProvider;

  /**
   * Parameter order matches create and the field list. Every Provider type is different, so
   * swapped arguments are a compile error. Null providers are accepted here but fail at
   * injectMembers.
   */
  public ListingQuestionnaireActivity_MembersInjector(Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<PlayStoreReviewHelper> playStoreReviewHelperProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AppCoordination> appCoordinationProvider) {
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
    this.playStoreReviewHelperProvider = playStoreReviewHelperProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.appCoordinationProvider = appCoordinationProvider;
  }

  public static MembersInjector<ListingQuestionnaireActivity> create(Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<PlayStoreReviewHelper> playStoreReviewHelperProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AppCoordination> appCoordinationProvider) {
    return new ListingQuestionnaireActivity_MembersInjector(storeProvider, loggerProvider, playStoreReviewHelperProvider, listingRepositoryProvider, userRepositoryProvider, remoteConfigRepositoryProvider, appCoordinationProvider);
  }

  /**
   * Calls get() anew for each activity, in the order listed, with no null checks. A throw from one
   * provider leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(ListingQuestionnaireActivity instance) {
    // With a null instance, storeProvider.get() runs first and the assignment in injectStore then
    // throws a NullPointerException.
    injectStore(instance, storeProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectPlayStoreReviewHelper(instance, playStoreReviewHelperProvider.get());
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectAppCoordination(instance, appCoordinationProvider.get());
  }

  /**
   * Each static inject method is a bare field write, so a null value is stored and an earlier
   * value is replaced.
   */
  public static void injectStore(ListingQuestionnaireActivity instance, Store store) {
    instance.store = store;
  }

  public static void injectLogger(ListingQuestionnaireActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  /**
   * Only stores the helper; nothing is asked of it here.
   */
  public static void injectPlayStoreReviewHelper(ListingQuestionnaireActivity instance,
      PlayStoreReviewHelper playStoreReviewHelper) {
    instance.playStoreReviewHelper = playStoreReviewHelper;
  }

  public static void injectListingRepository(ListingQuestionnaireActivity instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  public static void injectUserRepository(ListingQuestionnaireActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectRemoteConfigRepository(ListingQuestionnaireActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  /**
   * Last in injectMembers order, so any earlier provider failure leaves this field untouched.
   */
  public static void injectAppCoordination(ListingQuestionnaireActivity instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }
}
