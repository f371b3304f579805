/*
 * Fills the dependency fields of a PublicListingActivity through Dagger's MembersInjector
 * contract. Fifteen providers arrive once, through the constructor or the create factory, and stay
 * in final fields. Each injectMembers call then asks every provider for a value and passes it to
 * one static inject method per field. Those static methods only assign, so they can also set a
 * single field on an activity without building the injector. The activity fields must be visible
 * from this package, since they are written directly.
 */
package com.gardarel.listings.preview;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.authentication.session.SessionManager;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.neighborutils.SizeGuideHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.chat.ChatRepository;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.review.ReviewRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.usecases.GetOrCreateConversationUseCase;
import com.gardarel.utils.DistanceCalculator;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no state besides the providers, so one instance can fill any number of activities and does
 * not track which ones it has already filled.
 */
public final class PublicListingActivity_MembersInjector implements MembersInjector<PublicListingActivity> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Its value ends up in the activity's viewModelFactory field rather than in a field called
   * factory.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<ReviewRepository> reviewsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<Store> storeProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider;

  private final Provider<DistanceCalculator> distanceCalculatorProvider;

  private final Provider<SizeGuideHelper> sizeGuideHelperProvider;

  /**
   * Parameters run in the same order as the fields and as create's. Each has a distinct Provider
   * type, so a call that swaps two of them fails to compile instead of crossing values.
   */
  public PublicListingActivity_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ReviewRepository> reviewsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<SizeGuideHelper> sizeGuideHelperProvider) {
    // No provider is checked for null. A null one only fails later, with a NullPointerException at
    // its get() call inside injectMembers.
    this.appConfigProvider = appConfigProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.factoryProvider = factoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.getOrCreateConversationUseCaseProvider = getOrCreateConversationUseCaseProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
    this.sizeGuideHelperProvider = sizeGuideHelperProvider;
  }

  /**
   * Forwards to the constructor unchanged and returns the MembersInjector interface, so callers
   * need not name this class.
   */
  public static MembersInjector<PublicListingActivity> create(
      Provider<AppConfig> appConfigProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ReviewRepository> reviewsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider, Provider<Store> storeProvider,
      Provider<NeighborLogger> loggerProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<SizeGuideHelper> sizeGuideHelperProvider) {
    return new PublicListingActivity_MembersInjector(appConfigProvider, remoteConfigRepositoryProvider, factoryProvider, listingRepositoryProvider, reservationRepositoryProvider, reviewsRepositoryProvider, userRepositoryProvider, neighborURLHelperProvider, storeProvider, loggerProvider, chatRepositoryProvider, sessionManagerProvider, getOrCreateConversationUseCaseProvider, distanceCalculatorProvider, sizeGuideHelperProvider);
  }

  /**
   * Calls get() afresh for every activity passed in, so whether two activities share one instance
   * depends on how each provider is bound, not on this class. Fields are filled in the order
   * listed. If a get() call throws, the fields before it are already set and the rest are left
   * untouched.
   */
  @Override
  public void injectMembers(PublicListingActivity instance) {
    // A null instance fails here with a NullPointerException, after appConfigProvider.get() has
    // run and before any other provider is asked.
    injectAppConfig(instance, appConfigProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectReviewsRepository(instance, reviewsRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectNeighborURLHelper(instance, neighborURLHelperProvider.get());
    injectStore(instance, storeProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectGetOrCreateConversationUseCase(instance, getOrCreateConversationUseCaseProvider.get());
    injectDistanceCalculator(instance, distanceCalculatorProvider.get());
    injectSizeGuideHelper(instance, sizeGuideHelperProvider.get());
  }

  /**
   * Like every static inject method below, this is a bare field write with no check: a null value
   * is stored as is, and any earlier value is overwritten.
   */
  public static void injectAppConfig(PublicListingActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectRemoteConfigRepository(PublicListingActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  /**
   * The method and parameter take their names from the provider, not the field, so searching for
   * viewModelFactory finds only the assignment line.
   */
  public static void injectFactory(PublicListingActivity instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectListingRepository(PublicListingActivity instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  public static void injectReservationRepository(PublicListingActivity instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  /**
   * The field is named reviewRepository, singular, like its type ReviewRepository. Renaming the
   * activity field must be mirrored in this assignment.
   */
  public static void injectReviewsRepository(PublicListingActivity instance,
      ReviewRepository reviewsRepository) {
    instance.reviewRepository = reviewsRepository;
  }

  public static void injectUserRepository(PublicListingActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectNeighborURLHelper(PublicListingActivity instance,
      NeighborURLHelper neighborURLHelper) {
    // Calling this again on the same activity simply replaces the helper already stored there.
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectStore(PublicListingActivity instance, Store store) {
    instance.store = store;
  }

  public static void injectLogger(PublicListingActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectChatRepository(PublicListingActivity instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectSessionManager(PublicListingActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Only stores the use case object; nothing is run or fetched from it here.
   */
  public static void injectGetOrCreateConversationUseCase(PublicListingActivity instance,
      GetOrCreateConversationUseCase getOrCreateConversationUseCase) {
    instance.getOrCreateConversationUseCase = getOrCreateConversationUseCase;
  }

  public static void injectDistanceCalculator(PublicListingActivity instance,
      DistanceCalculator distanceCalculator) {
    instance.distanceCalculator = distanceCalculator;
  }

  /**
   * Last in injectMembers order, so a throw from any earlier provider leaves this field untouched.
   */
  public static void injectSizeGuideHelper(PublicListingActivity instance,
      SizeGuideHelper sizeGuideHelper) {
    instance.sizeGuideHelper = sizeGuideHelper;
  }
}
