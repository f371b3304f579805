/*
 * Supplies a PublicProfileActivity with ten dependencies: config, a view-model factory, five
 * network repositories, a store, a conversation use case and a remote config repository. The
 * providers are captured once at construction. Each injectMembers call resolves all ten and
 * assigns them through the matching static setters, which write the activity's fields directly.
 * Those fields must therefore stay non-private in this package, and the activity reads null from
 * any field it uses before injection has run.
 */
package com.gardarel.profile.publicview;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.models.AppConfig;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.chat.ChatRepository;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.review.ReviewRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.usecases.GetOrCreateConversationUseCase;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicProfileActivity_MembersInjector
    implements MembersInjector<PublicProfileActivity> {
  /**
   * Each field holds a provider, not the dependency itself. Nothing is resolved until
   * injectMembers runs.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<ReviewRepository> reviewRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<GetOrCreateConversationUseCase> messageUseCaseProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * All ten provider types differ, so an argument passed in the wrong position fails to compile
   * instead of wiring the wrong object.
   */
  public PublicProfileActivity_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<Store> storeProvider,
      Provider<GetOrCreateConversationUseCase> messageUseCaseProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.factoryProvider = factoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.storeProvider = storeProvider;
    this.messageUseCaseProvider = messageUseCaseProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  /**
   * Does the same as the constructor with the same argument order, but returns the injector as the
   * MembersInjector interface type.
   */
  public static MembersInjector<PublicProfileActivity> create(Provider<AppConfig> appConfigProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<Store> storeProvider,
      Provider<GetOrCreateConversationUseCase> messageUseCaseProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new PublicProfileActivity_MembersInjector(appConfigProvider, factoryProvider, userRepositoryProvider, listingRepositoryProvider, reviewRepositoryProvider, reservationRepositoryProvider, chatRepositoryProvider, storeProvider, messageUseCaseProvider, remoteConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(PublicProfileActivity instance) {
    // Resolution runs top to bottom, so appConfig is set first and remoteConfigRepository last.
    // If, say, the fifth get() for ReviewRepository throws, the first four fields are already
    // assigned and the remaining six keep their previous values.
    injectAppConfig(instance, appConfigProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectReviewRepository(instance, reviewRepositoryProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectMessageUseCase(instance, messageUseCaseProvider.get());
    // Nothing is cached here, so calling injectMembers twice resolves every provider again and
    // overwrites all ten fields.
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  /**
   * Each static setter writes one field without a null check, so passing null clears that
   * dependency on the activity.
   */
  public static void injectAppConfig(PublicProfileActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectFactory(PublicProfileActivity instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectUserRepository(PublicProfileActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectListingRepository(PublicProfileActivity instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  public static void injectReviewRepository(PublicProfileActivity instance,
      ReviewRepository reviewRepository) {
    instance.reviewRepository = reviewRepository;
  }

  public static void injectReservationRepository(PublicProfileActivity instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  public static void injectChatRepository(PublicProfileActivity instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectStore(PublicProfileActivity instance, Store store) {
    instance.store = store;
  }

  public static void injectMessageUseCase(PublicProfileActivity instance,
      GetOrCreateConversationUseCase messageUseCase) {
    instance.messageUseCase = messageUseCase;
  }

  public static void injectRemoteConfigRepository(PublicProfileActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
