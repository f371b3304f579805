package app.di;

import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment;

import p20.a_2;

public final class ProfileGovtIDInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public ProfileGovtIDInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * The fragment is only checked for type and null; the injector receives just the component.
     */
    @Override
    public final a_2 a(Object obj) {
        ((ProfileGovtIDFragment) obj).getClass();
        return new ProfileGovtIDFragmentMembersInjector(component);
    }
}
