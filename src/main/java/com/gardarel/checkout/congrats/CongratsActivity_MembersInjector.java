/*
 * Assigns the thirteen dependency fields of a CongratsActivity through the Dagger MembersInjector
 * interface. One javax.inject Provider per dependency is stored at construction, either directly
 * or through the static create factory. Each injectMembers call then takes one value from every
 * provider and passes it to a static setter that writes the matching activity field. The setters
 * assign fields directly, so those fields must be reachable from this package. No value is held
 * between calls, so a second injectMembers call fetches everything again and replaces the earlier
 * assignments.
 */
package com.gardarel.checkout.congrats;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.PlayStoreReviewHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.chat.ChatRepository;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.usecases.GetOrCreateConversationUseCase;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CongratsActivity_MembersInjector implements MembersInjector<CongratsActivity> {
  /**
   * Only the provider is held, not the chat repository itself, so the value is resolved each time
   * injectMembers runs. The same holds for all thirteen fields below.
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<PlayStoreReviewHelper> playStoreReviewHelperProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  /**
   * The conversation use case is the last dependency in every parameter list and the last one
   * fetched, so it is set after all other fields.
   */
  private final Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider;

  /**
   * None of the thirteen providers is checked for null here. A null one is stored silently and
   * only fails, with a NullPointerException, when injectMembers calls its get(). Every parameter
   * has a distinct type argument, so a swapped argument is a compile error.
   */
  public CongratsActivity_MembersInjector(Provider<ChatRepository> chatRepositoryProvider,
      Provider<Store> storeProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider, Provider<AppConfig> appConfigProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<PlayStoreReviewHelper> playStoreReviewHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.storeProvider = storeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.loggerProvider = loggerProvider;
    this.playStoreReviewHelperProvider = playStoreReviewHelperProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.appCoordinationProvider = appCoordinationProvider;
    this.factoryProvider = factoryProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.getOrCreateConversationUseCaseProvider = getOrCreateConversationUseCaseProvider;
  }

  /**
   * Builds the injector with the same thirteen providers in the same order as the constructor.
   * Callers receive it typed as MembersInjector<CongratsActivity>, so they do not depend on this
   * class.
   */
  public static MembersInjector<CongratsActivity> create(
      Provider<ChatRepository> chatRepositoryProvider, Provider<Store> storeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<AppConfig> appConfigProvider, Provider<NeighborLogger> loggerProvider,
      Provider<PlayStoreReviewHelper> playStoreReviewHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<GetOrCreateConversationUseCase> getOrCreateConversationUseCaseProvider) {
    return new CongratsActivity_MembersInjector(chatRepositoryProvider, storeProvider, userRepositoryProvider, remoteConfigRepositoryProvider, listingRepositoryProvider, appConfigProvider, loggerProvider, playStoreReviewHelperProvider, reservationRepositoryProvider, appCoordinationProvider, factoryProvider, neighborURLHelperProvider, getOrCreateConversationUseCaseProvider);
  }

  @Override
  public void injectMembers(CongratsActivity instance) {
    // Injection runs in a fixed order, from the chat repository through to the conversation use
    // case, calling each provider's get() once. If a provider throws partway, the earlier fields
    // are already written and the later fields keep whatever they held before the call.
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectStore(instance, storeProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectPlayStoreReviewHelper(instance, playStoreReviewHelperProvider.get());
    injectReservationRepository(instance, reservationRepositoryProvider.get());
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectNeighborURLHelper(instance, neighborURLHelperProvider.get());
    injectGetOrCreateConversationUseCase(instance, getOrCreateConversationUseCaseProvider.get());
  }

  /**
   * Each static setter performs one unchecked field assignment. It can be called on its own to set
   * or replace a single dependency, and passing null leaves that field null.
   */
  public static void injectChatRepository(CongratsActivity instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectStore(CongratsActivity instance, Store store) {
    instance.store = store;
  }

  public static void injectUserRepository(CongratsActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectRemoteConfigRepository(CongratsActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectListingRepository(CongratsActivity instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  public static void injectAppConfig(CongratsActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectLogger(CongratsActivity instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectPlayStoreReviewHelper(CongratsActivity instance,
      PlayStoreReviewHelper playStoreReviewHelper) {
    instance.playStoreReviewHelper = playStoreReviewHelper;
  }

  public static void injectReservationRepository(CongratsActivity instance,
      ReservationRepository reservationRepository) {
    instance.reservationRepository = reservationRepository;
  }

  public static void injectAppCoordination(CongratsActivity instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  /**
   * The factory is written just before the URL helper and the conversation use case, the only two
   * fields assigned after it.
   */
  public static void injectFactory(CongratsActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectNeighborURLHelper(CongratsActivity instance,
      NeighborURLHelper neighborURLHelper) {
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectGetOrCreateConversationUseCase(CongratsActivity instance,
      GetOrCreateConversationUseCase getOrCreateConversationUseCase) {
    // This is the final assignment of injectMembers, so once it returns normally all thirteen
    // fields hold the values their providers returned on this call.
    instance.getOrCreateConversationUseCase = getOrCreateConversationUseCase;
  }
}
