/*
 * Wires ten dependencies into a RentalDetailsActivity: the user, reservation, listing, review and
 * payments repositories, the AppConfig, the Store, a NeighborLogger, a
 * GetOrCreateConversationUseCase and the RemoteConfigRepository. One Provider per dependency is
 * captured at construction. injectMembers resolves them one by one, and each result goes through a
 * static setter that assigns the activity's non-private field directly. The providers are the
 * injector's only state, so the same instance can inject any number of activities.
 */
package com.gardarel.rentals.rentalDetails;

import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.payments.PaymentsRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.review.ReviewRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.usecases.GetOrCreateConversationUseCase;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentalDetailsActivity_MembersInjector implements MembersInjector<RentalDetailsActivity> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<ReviewRepository> reviewRepositoryProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<GetOrCreateConversationUseCase> messageUseCaseProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * The ten parameters all have different Provider types, so passing them in the wrong order fails
   * to compile rather than wiring the wrong object. Nothing is resolved here; get() is only called
   * during injectMembers.
   */
  public RentalDetailsActivity_MembersInjector(Provider<UserRepository> userRepoProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<GetOrCreateConversationUseCase> messageUseCaseProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.userRepoProvider = userRepoProvider;
    this.appConfigProvider = appConfigProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
    this.messageUseCaseProvider = messageUseCaseProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  /**
   * Same as the constructor, but typed as MembersInjector so callers need not name this class.
   */
  public static MembersInjector<RentalDetailsActivity> create(
      Provider<UserRepository> userRepoProvider, Provider<AppConfig> appConfigProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<GetOrCreateConversationUseCase> messageUseCaseProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new RentalDetailsActivity_MembersInjector(userRepoProvider, appConfigProvider, reservationRepositoryProvider, listingRepositoryProvider, reviewRepositoryProvider, paymentsRepositoryProvider, storeProvider, loggerProvider, messageUseCaseProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Fields are filled in parameter order, user repository first and remote config last. Each get()
   * runs right before its setter, so an exception from the review repository provider leaves the
   * first four fields set and the remaining six unset. A null activity throws a
   * NullPointerException in injectUserRepo, after only userRepoProvider has been resolved.
   */
  @Override
  public void injectMembers(RentalDetailsActivity instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectReviewRepository(instance, reviewRepositoryProvider.get());
    injectPaymentsRepository(instance, paymentsRepositoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectMessageUseCase(instance, messageUseCaseProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  /**
   * Each static setter performs a single assignment with no null check. It can set one field on an
   * activity without any providers, and a null argument is stored as null.
   */
  public static void injectUserRepo(RentalDetailsActivity instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectAppConfig(RentalDetailsActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectReservationRepository(RentalDetailsActivity instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  public static void injectListingRepository(RentalDetailsActivity instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  public static void injectReviewRepository(RentalDetailsActivity instance,
      ReviewRepository reviewRepository) {
    instance.reviewRepository = reviewRepository;
  }

  public static void injectPaymentsRepository(RentalDetailsActivity instance,
      PaymentsRepository paymentsRepository) {
    instance.paymentsRepository = paymentsRepository;
  }

  public static void injectStore(RentalDetailsActivity instance, Store store) {
    instance.store = store;
  }

  public static void injectLogger(RentalDetailsActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  /**
   * The use case goes into the field named messageUseCase, the name the activity declares for it.
   */
  public static void injectMessageUseCase(RentalDetailsActivity instance,
      GetOrCreateConversationUseCase messageUseCase) {
    instance.messageUseCase = messageUseCase;
  }

  public static void injectRemoteConfigRepository(RentalDetailsActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
