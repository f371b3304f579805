/*
 * Registers a dagger.android subcomponent that injects ProfileTabFragment and contributes its
 * factory under that class key.
 */
package com.gardarel.profile;

import com.gardarel.profile.tab.ProfileTabFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileViewDaggerModule_Profile.ProfileTabFragmentSubcomponent.class)
public abstract class ProfileViewDaggerModule_Profile {
    private ProfileViewDaggerModule_Profile() {
    }

    @Binds
    @IntoMap
    @ClassKey(ProfileTabFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileTabFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ProfileTabFragmentSubcomponent extends AndroidInjector<ProfileTabFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileTabFragment> {
        }
    }
}
