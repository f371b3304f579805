package app.di;

import com.gardarel.profile.elsavex.ElsaVexActivity;

import injection.Injector;

/**
 * Fills the activity's fields, calling each provider once per injection.
 */
public final class ElsaVexMembersInjector implements Injector {
    public final AppComponent component;

    public ElsaVexMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong type fails at the cast before any field is set.
        ElsaVexActivity elsaVexActivity = (ElsaVexActivity) obj;
        elsaVexActivity.feedbackRepository = this.component.feedbackRepositoryProvider.get();
        elsaVexActivity.feedbackFormState = this.component.appCoordinatorProvider.get();
        elsaVexActivity.feedbackNavigator = this.component.preferencesProvider.get();
        elsaVexActivity.feedbackTracker = this.component.appConfigProvider.get();
        elsaVexActivity.feedbackSheetState = this.component.analyticsClientProvider.get();
    }
}
