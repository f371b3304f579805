package app.di;

import com.gardarel.referral.trackinvites.TrackInvitesActivity;

import injection.Injector;

/**
 * A wrong type fails at the cast, and null fails at getClass() with a NullPointerException.
 */
public final class TrackInvitesInjectorFactory implements Injector.Factory {
    public final AppComponent component;

    public TrackInvitesInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Injector create(Object obj) {
        TrackInvitesActivity trackInvitesActivity = (TrackInvitesActivity) obj;
        trackInvitesActivity.getClass();
        return new TrackInvitesMembersInjector(this.component);
    }
}
