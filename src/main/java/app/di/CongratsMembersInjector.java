/*
 * Injects a CongratsActivity from the component's providers, and builds a ChatRepository by hand
 * whose only use is creating the StartConversationUseCase set on the activity.
 */
package app.di;

import app.chat.ConversationApi;
import app.di.chatviewmodel.StartConversationUseCase;
import app.review.AppReviewPrompt;
import com.gardarel.checkout.congrats.CongratsActivity;
import com.gardarel.repositories.network.chat.ChatRepository;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class CongratsMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public CongratsMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    CongratsActivity target = (CongratsActivity) instance;
    // The repository is built first, from userPreferences, a Retrofit-created ConversationApi, the
    // cache and urlBuilder, so a failure here ends inject before any field on the activity is
    // assigned. It is new on each call and is not stored on the target.
    ChatRepository chatRepository = new ChatRepository(component.userPreferences.get(),
        component.retrofit.get().create(ConversationApi.class), component.cache.get(),
        component.urlBuilder.get());
    target.appCoordinator = component.appCoordinator.get();
    target.listingFormState = component.appConfig.get();
    target.logger = component.logger.get();
    target.viewModelFactory = component.viewModelFactory.get();
    target.urlBuilder = component.urlBuilder.get();
    target.userPreferences = component.userPreferences.get();
    // AppReviewPrompt and StartConversationUseCase are also created on each inject call, and
    // userPreferences is read from its provider once for each place it is used.
    target.appReviewPrompt = new AppReviewPrompt(component.userPreferences.get());
    target.userRepository = component.userRepository.get();
    target.startConversationUseCase = new StartConversationUseCase(component.userPreferences.get(),
        chatRepository, component.userRepository.get());
  }
}
