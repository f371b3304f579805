/*
 * Assigns the ten dependency fields of a ReservationCheckoutFlowActivity through the Dagger
 * MembersInjector interface. The constructor, or the static create factory, keeps one javax.inject
 * Provider per dependency. injectMembers then pulls a value from each provider with get() and
 * passes it to a matching static setter, which writes it straight into a field of the activity.
 * Because of those direct writes, the fields must be visible from this package rather than
 * private. Nothing is cached here, so each injectMembers call asks every provider again and
 * overwrites whatever the fields held before.
 */
package com.gardarel.checkout;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.review.ReviewRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationCheckoutFlowActivity_MembersInjector implements MembersInjector<ReservationCheckoutFlowActivity> {
  /**
   * Providers are stored instead of resolved values, so nothing is looked up until injectMembers
   * runs. The constructor does no null checks, so a null provider only fails, with a
   * NullPointerException, at its first get().
   */
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Store> storeProvider;

  private final Provider<ListingRepository> listingRepoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<ReviewRepository> reviewRepositoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  /**
   * The ViewModelProvider.Factory is the last value fetched, after the repositories and the logger
   * have already been assigned.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * All ten parameters are Providers of different types, so swapping two arguments fails to
   * compile rather than injecting the wrong object.
   */
  public ReservationCheckoutFlowActivity_MembersInjector(
      Provider<AppCoordination> appCoordinatorProvider, Provider<AppConfig> appConfigProvider,
      Provider<Store> storeProvider, Provider<ListingRepository> listingRepoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ReviewRepository> reviewRepositoryProvider, Provider<NeighborLogger> loggerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.appConfigProvider = appConfigProvider;
    this.storeProvider = storeProvider;
    this.listingRepoProvider = listingRepoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Forwards its ten providers, in the same order, to the constructor and returns them typed as
   * the MembersInjector interface rather than this class.
   */
  public static MembersInjector<ReservationCheckoutFlowActivity> create(
      Provider<AppCoordination> appCoordinatorProvider, Provider<AppConfig> appConfigProvider,
      Provider<Store> storeProvider, Provider<ListingRepository> listingRepoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ReviewRepository> reviewRepositoryProvider, Provider<NeighborLogger> loggerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ReservationCheckoutFlowActivity_MembersInjector(appCoordinatorProvider, appConfigProvider, storeProvider, listingRepoProvider, userRepositoryProvider, reservationRepositoryProvider, remoteConfigRepositoryProvider, reviewRepositoryProvider, loggerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ReservationCheckoutFlowActivity instance) {
    // Each provider is asked exactly once per call, in this order. If one get() throws, the fields
    // set before it stay assigned and the later ones keep their old values, leaving the activity
    // partly injected.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectStore(instance, storeProvider.get());
    injectListingRepo(instance, listingRepoProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectReviewRepository(instance, reviewRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Each static setter lets other code inject one field without building a whole injector. It is a
   * bare field write with no null check, so passing null simply clears that field.
   */
  public static void injectAppCoordinator(ReservationCheckoutFlowActivity instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectAppConfig(ReservationCheckoutFlowActivity instance,
      AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectStore(ReservationCheckoutFlowActivity instance, Store store) {
    instance.store = store;
  }

  public static void injectListingRepo(ReservationCheckoutFlowActivity instance,
      ListingRepository listingRepo) {
    instance.listingRepo = listingRepo;
  }

  public static void injectUserRepository(ReservationCheckoutFlowActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectReservationRepository(ReservationCheckoutFlowActivity instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  public static void injectRemoteConfigRepository(ReservationCheckoutFlowActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectReviewRepository(ReservationCheckoutFlowActivity instance,
      ReviewRepository reviewRepository) {
    instance.reviewRepository = reviewRepository;
  }

  public static void injectLogger(ReservationCheckoutFlowActivity instance,
      NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectFactory(ReservationCheckoutFlowActivity instance,
      ViewModelProvider.Factory factory) {
    // Assigned last, so the factory is set only after every other field on the instance already
    // holds its provider's value.
    instance.factory = factory;
  }
}
