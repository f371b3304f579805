/*
 * Declares the dagger.android subcomponent for ProfileCodeVerificationFragment and adds its
 * factory to the map that dispatching injectors search by class.
 */
package com.gardarel.profile;

import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileViewDaggerModule_CodeVerificationFragment.ProfileCodeVerificationFragmentSubcomponent.class)
public abstract class ProfileViewDaggerModule_CodeVerificationFragment {
  private ProfileViewDaggerModule_CodeVerificationFragment() {}

  /**
   * Puts the subcomponent factory into the map under ProfileCodeVerificationFragment.class. Dagger
   * rejects the graph if a second entry uses the same key anywhere else.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileCodeVerificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileCodeVerificationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileCodeVerificationFragmentSubcomponent extends
      AndroidInjector<ProfileCodeVerificationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileCodeVerificationFragment> {
    }
  }
}
