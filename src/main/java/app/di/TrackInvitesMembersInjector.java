package app.di;

import com.gardarel.referral.trackinvites.TrackInvitesActivity;

import injection.Injector;

/**
 * Fills the activity's fields from the component's providers on each inject.
 */
public final class TrackInvitesMembersInjector implements Injector {
    public final AppComponent component;

    public TrackInvitesMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong type fails at the cast before any field is set.
        TrackInvitesActivity trackInvitesActivity = (TrackInvitesActivity) obj;
        trackInvitesActivity.featureFlags = this.component.appConfigProvider.get();
        trackInvitesActivity.appCoordinator = this.component.appCoordinatorProvider.get();
        trackInvitesActivity.urlHelper = this.component.preferencesProvider.get();
        AppComponent appComponent = this.component;
        trackInvitesActivity.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        trackInvitesActivity.logger = this.component.loggerProvider.get();
    }
}
