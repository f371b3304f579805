/*
 * Registers a dagger.android subcomponent for ProfileGovtIDFragment and stores its factory in the
 * injector map keyed by that class.
 */
package com.gardarel.profile;

import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileViewDaggerModule_GovtIdUploadFragment.ProfileGovtIDFragmentSubcomponent.class)
public abstract class ProfileViewDaggerModule_GovtIdUploadFragment {
  private ProfileViewDaggerModule_GovtIdUploadFragment() {}

  /**
   * The ClassKey, not the module's name, decides which class this injector serves; here that class
   * is ProfileGovtIDFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileGovtIDFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileGovtIDFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileGovtIDFragmentSubcomponent extends AndroidInjector<ProfileGovtIDFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileGovtIDFragment> {
    }
  }
}
