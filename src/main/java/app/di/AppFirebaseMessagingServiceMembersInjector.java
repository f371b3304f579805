package app.di;

import app.config.ClientSideEventDispatcher;
import com.gardarel.android.notification.AppFirebaseMessagingService;

public final class AppFirebaseMessagingServiceMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public AppFirebaseMessagingServiceMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Fields are assigned in written order; a null target throws at the first assignment.
     */
    @Override
    public final void b(Object obj) {
        AppFirebaseMessagingService appFirebaseMessagingService = (AppFirebaseMessagingService) obj;
        AppComponent appComponent = this.component;
        appFirebaseMessagingService.store = appComponent.store.get();
        appFirebaseMessagingService.deviceRepository = appComponent.deviceTokenManager.get();
        appFirebaseMessagingService.logger = appComponent.logger.get();
        appFirebaseMessagingService.session = appComponent.appConfig.get();
        // A new dispatcher is built on each injection. Logger and store are fetched again for it,
        // so they match the fields only if those providers return a shared instance.
        appFirebaseMessagingService.preferences = new ClientSideEventDispatcher(appComponent.logger.get(), appComponent.clientSideAnalyticsRepository.get(), appComponent.store.get());
    }
}
