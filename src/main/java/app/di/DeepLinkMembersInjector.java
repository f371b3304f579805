package app.di;

import com.gardarel.android.deeplink.DeepLinkActivity;

import injection.Injector;

/**
 * Fills the activity's fields, calling each provider once per injection.
 */
public final class DeepLinkMembersInjector implements Injector {
    public final AppComponent component;

    public DeepLinkMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        DeepLinkActivity deepLinkActivity = (DeepLinkActivity) obj;
        deepLinkActivity.appConfig = this.component.appConfigProvider.get();
        deepLinkActivity.appCoordinator = this.component.appCoordinatorProvider.get();
        deepLinkActivity.sessionManager = this.component.analyticsClientProvider.get();
        deepLinkActivity.logger = this.component.loggerProvider.get();
        // The event tracker is built by the component's static helper, not taken from a provider.
        deepLinkActivity.getOrCreateConversationUseCase = AppComponent.createEventTracker(this.component);
        deepLinkActivity.reservationRepository = this.component.reservationRepositoryProvider.get();
        deepLinkActivity.neighborUrlHelper = this.component.preferencesProvider.get();
        deepLinkActivity.userRepository = this.component.userRepositoryProvider.get();
        deepLinkActivity.urlShortenerRepository = this.component.paymentHelperProvider.get();
        deepLinkActivity.environment = this.component.deepLinkParserProvider.get();
    }
}
