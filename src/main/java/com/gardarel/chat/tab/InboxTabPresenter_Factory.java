/*
 * Builds InboxTabPresenter objects. get() resolves eleven constructor dependencies from their
 * providers and passes them to the constructor through newInstance. It then assigns the logger as
 * a field through InboxTabPresenter_MembersInjector, so the logger arrives only after construction
 * and this factory gives the constructor no logger to use. create wraps a set of providers in a
 * factory. newInstance builds a presenter from ready values without providers and does not set the
 * logger.
 */
package com.gardarel.chat.tab;

import android.content.Context;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.appcoordination.TabCoordinator;
import com.gardarel.chat.ListingMessageHelper;
import com.gardarel.chat.PhotoMessageHelper;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.chat.ChatRepository;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxTabPresenter_Factory implements Factory<InboxTabPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<TabCoordinator> tabCoordinatorProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<PhotoMessageHelper> photoMessageHelperProvider;

  private final Provider<ListingMessageHelper> listingMessageHelperProvider;

  /**
   * Unlike the other eleven providers, this one is not passed to the constructor. get() uses it
   * for field injection once the object exists.
   */
  private final Provider<NeighborLogger> loggerProvider;

  public InboxTabPresenter_Factory(Provider<Context> contextProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider, Provider<AppConfig> appConfigProvider,
      Provider<TabCoordinator> tabCoordinatorProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<PhotoMessageHelper> photoMessageHelperProvider,
      Provider<ListingMessageHelper> listingMessageHelperProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storeProvider = storeProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.tabCoordinatorProvider = tabCoordinatorProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.photoMessageHelperProvider = photoMessageHelperProvider;
    this.listingMessageHelperProvider = listingMessageHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InboxTabPresenter get() {
    // Provider order must match the constructor's parameter order exactly. Each provider's get()
    // is called once per presenter built, so a provider that creates new objects gives every
    // presenter its own repositories and helpers.
    InboxTabPresenter instance = newInstance(contextProvider.get(), chatRepositoryProvider.get(), userRepositoryProvider.get(), storeProvider.get(), reservationRepositoryProvider.get(), listingRepositoryProvider.get(), appConfigProvider.get(), tabCoordinatorProvider.get(), appCoordinatorProvider.get(), photoMessageHelperProvider.get(), listingMessageHelperProvider.get());
    // This must run after newInstance, because there is no instance to assign to before then.
    // Until it runs, this factory has not set the presenter's logger.
    InboxTabPresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Takes twelve providers in the same order as the fields. The last one, the logger provider, is
   * the only one that newInstance does not use.
   */
  public static InboxTabPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Store> storeProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider, Provider<AppConfig> appConfigProvider,
      Provider<TabCoordinator> tabCoordinatorProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<PhotoMessageHelper> photoMessageHelperProvider,
      Provider<ListingMessageHelper> listingMessageHelperProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new InboxTabPresenter_Factory(contextProvider, chatRepositoryProvider, userRepositoryProvider, storeProvider, reservationRepositoryProvider, listingRepositoryProvider, appConfigProvider, tabCoordinatorProvider, appCoordinatorProvider, photoMessageHelperProvider, listingMessageHelperProvider, loggerProvider);
  }

  /**
   * Forwards all eleven arguments unchanged to the constructor, with no null checks, and leaves
   * the logger field alone.
   */
  public static InboxTabPresenter newInstance(Context context, ChatRepository chatRepository,
      UserRepository userRepository, Store store,
      ReservationRepository reservationRepository, ListingRepository listingRepository,
      AppConfig appConfig, TabCoordinator tabCoordinator, AppCoordination appCoordinator,
      PhotoMessageHelper photoMessageHelper, ListingMessageHelper listingMessageHelper) {
    return new InboxTabPresenter(context, chatRepository, userRepository, store, reservationRepository, listingRepository, appConfig, tabCoordinator, appCoordinator, photoMessageHelper, listingMessageHelper);
  }
}
