/*
 * Sets the messaging service's fields from the app component's providers and builds a new
 * client-side event dispatcher on every inject. The dispatcher wraps a new event repository, whose
 * API comes from the component's Retrofit instance.
 */
package app.di;

import app.analytics.events2.ClientSideEventRepository;
import app.analytics.events2.ClientSideEventsApi;
import app.config.ClientSideEventDispatcher;
import com.gardarel.android.notification.AppFirebaseMessagingService;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class AppFirebaseMessagingServiceMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public AppFirebaseMessagingServiceMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // An argument of any other type fails here with ClassCastException before any field is
        // written.
        AppFirebaseMessagingService appFirebaseMessagingService = (AppFirebaseMessagingService) obj;
        DaggerNeighborAppComponent appComponent = this.component;
        appFirebaseMessagingService.store = appComponent.userPreferences.get();
        appFirebaseMessagingService.deviceRepository = appComponent.deviceTokenManager.get();
        appFirebaseMessagingService.logger = appComponent.logger.get();
        appFirebaseMessagingService.session = appComponent.appConfig.get();
        // Java evaluates the arguments left to right: the logger first, then the new repository
        // (Retrofit's create builds a ClientSideEventsApi from the interface), then user
        // preferences again. Across the whole inject, userPreferences is asked three times and
        // logger twice.
        appFirebaseMessagingService.clientSideAnalyticsHelper = new ClientSideEventDispatcher(appComponent.logger.get(),
            new ClientSideEventRepository(appComponent.retrofit.get().create(ClientSideEventsApi.class),
                appComponent.userPreferences.get()), appComponent.userPreferences.get());
    }
}
