/*
 * Injects a ChatMessagesActivity by copying values from the component's providers into its fields,
 * and builds a few helpers fresh on every inject call so that no two activities share them. An
 * argument that is not a ChatMessagesActivity throws ClassCastException before any field is set;
 * after the cast, fields are assigned in written order.
 */
package app.di;

import app.chat.helpers.ChatViewModelFactory;
import app.chat.helpers.PhotoMessageHelper;
import app.chat.helpers.ReviewChatMessageHelper;
import app.chat.helpers.UrlMessageParser;
import app.navigation4.SessionManager;
import app.reservation.repository.MoshiHolder;
import com.gardarel.chat.ChatMessagesActivity;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.review.ReviewRepository;
import com.gardarel.repositories.network.user.UserRepository;
import animation.SerializeNullFactory;
import com.squareup.moshi.Moshi;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ChatMessagesMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public ChatMessagesMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    ChatMessagesActivity target = (ChatMessagesActivity) instance;
    target.appConfig = component.appConfig.get();
    target.store = component.userPreferences.get();
    target.appCoordinator = component.appCoordinator.get();
    // This is a constructor reference, so each time the stored function is invoked it creates a
    // new ChatViewModelFactory.
    target.viewModelFactory = ChatViewModelFactory::new;
    target.chatRepository = component.chatRepository.get();
    target.reservationRepository = component.reservationRepository.get();
    target.listingRepository = component.listingRepository.get();
    target.userRepository = component.userRepository.get();
    // PhotoMessageHelper, UrlMessageParser and MoshiHolder are constructed here rather than taken
    // from providers, so each activity gets its own instances.
    target.chatNavigator = new PhotoMessageHelper();
    target.pagingSource = component.urlBuilder.get();
    // urlBuilder is asked a second time here, so pagingSource and the parser each receive the
    // value from a separate get() call.
    target.chatEventHandler = new UrlMessageParser(component.urlBuilder.get());
    // SerializeNullFactory.INSTANCE is added to this Moshi, and the Moshi belongs only to this one
    // MoshiHolder.
    target.imageLoader = new MoshiHolder(new Moshi.Builder().add(SerializeNullFactory.INSTANCE).build());
    target.analytics = component.remoteConfigRepository.get();
    target.logger = component.logger.get();
    // These five values are gathered into locals and passed in the order of the
    // ReviewChatMessageHelper constructor's parameters. Three of them come from providers already
    // read for the fields above, and each read is a separate get().
    SessionManager sessionManager = component.sessionManager.get();
    UserRepository userRepository = component.userRepository.get();
    ReviewRepository reviewRepository = component.reviewRepository.get();
    ReservationRepository reservationRepository = component.reservationRepository.get();
    ListingRepository listingRepository = component.listingRepository.get();
    target.eventBus = new ReviewChatMessageHelper(sessionManager, userRepository, reviewRepository, reservationRepository, listingRepository);
    target.chatSocketService = component.chatSocketService.get();
  }
}
