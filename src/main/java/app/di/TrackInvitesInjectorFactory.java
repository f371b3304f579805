/*
 * Checks that the argument is a non-null track invites activity and returns a new members injector
 * bound to the shared component.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.referral.trackinvites.TrackInvitesActivity;


public final class TrackInvitesInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public TrackInvitesInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        TrackInvitesActivity trackInvitesActivity = (TrackInvitesActivity) obj;
        // getClass throws NullPointerException for null, so a null argument never reaches the
        // injector.
        trackInvitesActivity.getClass();
        return new TrackInvitesMembersInjector(this.component);
    }
}
