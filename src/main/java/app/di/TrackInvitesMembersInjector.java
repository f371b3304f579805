/*
 * Fills five fields of a track invites activity from the component's providers, in written order,
 * on every inject.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.referral.trackinvites.TrackInvitesActivity;


public final class TrackInvitesMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public TrackInvitesMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        TrackInvitesActivity trackInvitesActivity = (TrackInvitesActivity) obj;
        // Field and provider names differ here: featureFlags takes the appConfig provider's value.
        trackInvitesActivity.featureFlags = this.component.appConfig.get();
        trackInvitesActivity.appCoordinator = this.component.appCoordinator.get();
        trackInvitesActivity.urlHelper = this.component.urlBuilder.get();
        trackInvitesActivity.factory = this.component.viewModelFactory.get();
        trackInvitesActivity.logger = this.component.logger.get();
    }
}
