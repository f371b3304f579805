/*
 * Declares the dagger.android injector subcomponent for ProfilePhoneEntryFragment and binds its
 * factory into the map keyed by the fragment's class.
 */
package com.gardarel.profile;

import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileViewDaggerModule_PhoneEntryFragment.ProfilePhoneEntryFragmentSubcomponent.class)
public abstract class ProfileViewDaggerModule_PhoneEntryFragment {
  private ProfileViewDaggerModule_PhoneEntryFragment() {}

  /**
   * Dispatching injectors look up an instance's exact class in this map, so only
   * ProfilePhoneEntryFragment itself matches, not its subclasses.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePhoneEntryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfilePhoneEntryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProfilePhoneEntryFragmentSubcomponent extends
      AndroidInjector<ProfilePhoneEntryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePhoneEntryFragment> {
    }
  }
}
