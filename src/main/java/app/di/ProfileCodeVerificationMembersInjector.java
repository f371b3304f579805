package app.di;

import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment;

import p20.a_2;

public final class ProfileCodeVerificationMembersInjector implements a_2 {
    public final AppComponent component;

    public ProfileCodeVerificationMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Only the logger is injected; null or wrong-typed input throws at the cast.
     */
    @Override
    public final void b(Object obj) {
        ((ProfileCodeVerificationFragment) obj).logger = component.logger.get();
    }
}
