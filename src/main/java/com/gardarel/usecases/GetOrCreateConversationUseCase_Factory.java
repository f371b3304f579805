/*
 * Builds GetOrCreateConversationUseCase objects from six dependencies: an Android Context, a Store
 * and four repositories, each held as a provider. The constructor or create captures the providers
 * once. Every get call then reads each provider in parameter order and passes the results to
 * newInstance, which calls the use case constructor. newInstance is static, so callers holding
 * ready values can skip the providers.
 */
package com.gardarel.usecases;

import android.content.Context;

import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.chat.ChatRepository;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrCreateConversationUseCase_Factory implements Factory<GetOrCreateConversationUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<Store> storeProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  /**
   * The six providers are stored as given, without null checks; a null one fails only when get
   * calls it.
   */
  public GetOrCreateConversationUseCase_Factory(Provider<Context> contextProvider,
      Provider<Store> storeProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
  }

  @Override
  public GetOrCreateConversationUseCase get() {
    // Providers are read left to right, context first and listing repository last; if one throws,
    // no use case is built, though the providers already read have done their work.
    return newInstance(contextProvider.get(), storeProvider.get(), userRepositoryProvider.get(), chatRepositoryProvider.get(), reservationRepositoryProvider.get(), listingRepositoryProvider.get());
  }

  public static GetOrCreateConversationUseCase_Factory create(Provider<Context> contextProvider,
      Provider<Store> storeProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider) {
    return new GetOrCreateConversationUseCase_Factory(contextProvider, storeProvider, userRepositoryProvider, chatRepositoryProvider, reservationRepositoryProvider, listingRepositoryProvider);
  }

  /**
   * Argument order must match the use case constructor: context, store, then the user, chat,
   * reservation and listing repositories.
   */
  public static GetOrCreateConversationUseCase newInstance(Context context, Store store,
      UserRepository userRepository, ChatRepository chatRepository,
      ReservationRepository reservationRepository, ListingRepository listingRepository) {
    return new GetOrCreateConversationUseCase(context, store, userRepository, chatRepository, reservationRepository, listingRepository);
  }
}
