package app.di;

import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment;

import p20.a_2;

public final class ProfileCodeVerificationInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public ProfileCodeVerificationInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Rejects null and other types before allocation; the new injector sets only the logger.
     */
    @Override
    public final a_2 a(Object obj) {
        ((ProfileCodeVerificationFragment) obj).getClass();
        return new ProfileCodeVerificationMembersInjector(component);
    }
}
