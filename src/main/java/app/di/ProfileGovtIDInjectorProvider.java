/*
 * create accepts only a non-null ProfileGovtIDFragment and returns a new
 * ProfileGovtIDFragmentMembersInjector that shares this factory's component, so all such injectors
 * read the same providers.
 */
package app.di;

import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment;

import di.DaggerNeighborAppComponent;

public final class ProfileGovtIDInjectorProvider implements dagger.android.AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ProfileGovtIDInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((ProfileGovtIDFragment) obj).getClass();
        return new ProfileGovtIDFragmentMembersInjector(component);
    }
}
