/*
 * Fills a deep link activity's fields from the component. Most fields come from one provider each.
 * Two fields instead get objects that are built here on every inject from provider values.
 */
package app.di;

import app.di.chatviewmodel.StartConversationUseCase;
import com.gardarel.android.deeplink.DeepLinkActivity;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;
import shortener.UrlShortenerApi;
import shortener.UrlShortenerRepository;

public final class DeepLinkMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public DeepLinkMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        DeepLinkActivity deepLinkActivity = (DeepLinkActivity) obj;
        deepLinkActivity.appConfig = this.component.appConfig.get();
        deepLinkActivity.appCoordinator = this.component.appCoordinator.get();
        deepLinkActivity.sessionManager = this.component.sessionManager.get();
        deepLinkActivity.logger = this.component.logger.get();
        // A new conversation use case is built on every inject from the preferences, chat and user
        // repository providers.
        deepLinkActivity.getOrCreateConversationUseCase = new StartConversationUseCase(
            this.component.userPreferences.get(), this.component.chatRepository.get(),
            this.component.userRepository.get());
        deepLinkActivity.reservationRepository = this.component.reservationRepository.get();
        deepLinkActivity.neighborUrlHelper = this.component.urlBuilder.get();
        // The user repository provider is asked again here, apart from the call made for the use
        // case above.
        deepLinkActivity.userRepository = this.component.userRepository.get();
        // retrofit's create builds a UrlShortenerApi implementation, and a new repository wraps it
        // on every inject.
        deepLinkActivity.urlShortenerRepository = new UrlShortenerRepository(
            this.component.retrofit.get().create(UrlShortenerApi.class));
        deepLinkActivity.environment = this.component.environment.get();
    }
}
