package app.di;

import app.chat.helpers.PhotoMessageHelper;
import app.chat.helpers.ReviewChatMessageHelper;
import app.chat.helpers.UrlMessageParser;
import app.navigation4.UserRepository2;
import app.reservation.repository.MoshiHolder;
import com.gardarel.chat.ChatMessagesActivity;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.review.ReviewRepository;
import com.gardarel.repositories.network.user.UserRepository;

public final class ChatMessagesMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public ChatMessagesMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Casts first, so a non-ChatMessagesActivity fails before any provider is called.
   */
  @Override
  public void b(Object instance) {
    ChatMessagesActivity target = (ChatMessagesActivity) instance;
    target.appConfig = component.appConfigProvider.get();
    target.store = component.storeProvider.get();
    target.appCoordinator = component.appCoordinatorProvider.get();
    target.viewModelFactory = component.chatViewModelFactoryProvider.get();
    target.chatRepository = component.chatRepository();
    target.reservationRepository = component.reservationRepositoryProvider.get();
    target.listingRepository = component.listingRepositoryProvider.get();
    target.userRepository = component.userRepositoryProvider.get();
    // Built directly with no dependencies, so each injection gets its own instance.
    target.chatNavigator = new PhotoMessageHelper();
    target.pagingSource = component.urlBuilderProvider.get();
    // The wrapper gets its own get() of urlBuilderProvider, separate from the one stored in
    // pagingSource.
    target.chatEventHandler = new UrlMessageParser(component.urlBuilderProvider.get());
    target.imageLoader = new MoshiHolder(component.moshiProvider.get());
    target.analytics = component.remoteConfigRepositoryProvider.get();
    target.logger = component.loggerProvider.get();
    // These repositories are fetched from the providers again, not read back from the fields set
    // above.
    UserRepository2 userRepository2 = component.userRepository2Provider.get();
    UserRepository userRepository = component.userRepositoryProvider.get();
    ReviewRepository reviewRepository = component.reviewRepositoryProvider.get();
    ReservationRepository reservationRepository = component.reservationRepositoryProvider.get();
    ListingRepository listingRepository = component.listingRepositoryProvider.get();
    // Argument order differs from the locals above; keep it matching the constructor's parameter
    // order.
    target.eventBus = new ReviewChatMessageHelper(userRepository2, listingRepository, reservationRepository, reviewRepository, userRepository);
  }
}
