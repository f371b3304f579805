/*
 * Builds a new TrackInvitesViewModel on every get(), resolving the four providers at that call and
 * passing the results in field order.
 */
package app.referral.di;

import android.content.res.Resources;

import com.gardarel.referral.trackinvites.TrackInvitesViewModel;
import com.gardarel.repositories.network.referral.ReferralRepository;
import com.gardarel.repositories.network.user.UserRepository;

import di.Factory;
import app.review.UserPreferences;

public final class ReferralTrackInvitesFactory implements Factory {
    /**
     * The name does not match the type: this provider yields UserPreferences, passed as the view
     * model's first argument.
     */
    public final inject.Lazy2<UserPreferences> inviteProvider;
    public final inject.Lazy2<Resources> resourcesProvider;
    public final inject.Lazy2<UserRepository> userRepositoryProvider;
    public final inject.Lazy2<ReferralRepository> referralRepositoryProvider;

    /**
     * All four parameters are raw di.Provider, so a swapped pair compiles and fails only as a
     * ClassCastException when get() runs.
     */
    public ReferralTrackInvitesFactory(
            di.Provider inviteProvider,
            di.Provider resourcesProvider,
            di.Provider userRepositoryProvider2,
            di.Provider referralRepositoryProvider2
    ) {
        this.inviteProvider = inviteProvider;
        this.resourcesProvider = resourcesProvider;
        this.userRepositoryProvider = userRepositoryProvider2;
        this.referralRepositoryProvider = referralRepositoryProvider2;
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right; a provider that throws stops the rest from being
        // called.
        return new TrackInvitesViewModel(
                this.inviteProvider.get(),
                this.resourcesProvider.get(),
                this.userRepositoryProvider.get(),
                this.referralRepositoryProvider.get());
    }
}
