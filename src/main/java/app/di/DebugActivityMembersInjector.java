/*
 * Fills the debug activity's fields, mostly from component providers. Two values are built fresh
 * on every inject: an AppReviewPrompt over user preferences, and a Retrofit-made ConversationApi.
 */
package app.di;

import app.chat.ConversationApi;
import app.review.AppReviewPrompt;
import com.gardarel.android.ui.debug.DebugActivity;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class DebugActivityMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public DebugActivityMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        DebugActivity debugActivity = (DebugActivity) obj;
        DaggerNeighborAppComponent appComponent = this.component;
        // Fields are set in this written order. If a provider throws, the fields after it are left
        // as they were.
        debugActivity.store = appComponent.userPreferences.get();
        debugActivity.userRepository = appComponent.userRepository.get();
        debugActivity.logger = appComponent.logger.get();
        // The prompt is built from a second userPreferences.get call and stored in the
        // featureFlags field.
        debugActivity.featureFlags = new AppReviewPrompt(appComponent.userPreferences.get());
        debugActivity.personaHelper = appComponent.personaLauncher.get();
        debugActivity.appCoordinator = appComponent.appCoordinator.get();
        // Analytics is the chat service, as the debug screen's field type names it.
        debugActivity.analytics = appComponent.retrofit.get().create(ConversationApi.class);
        // The view model factory and app config come last, after the Retrofit call has succeeded.
        debugActivity.factory = appComponent.viewModelFactory.get();
        debugActivity.appConfig = appComponent.appConfig.get();
    }
}
