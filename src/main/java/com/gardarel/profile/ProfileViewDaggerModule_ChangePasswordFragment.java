/*
 * Registers a dagger.android subcomponent that injects ChangePasswordFragment, and files its
 * factory in the class-keyed injector map so a dispatching injector can find it by the fragment's
 * class.
 */
package com.gardarel.profile;

import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileViewDaggerModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.class)
public abstract class ProfileViewDaggerModule_ChangePasswordFragment {
  /**
   * The module holds only abstract binding methods, so it is never instantiated.
   */
  private ProfileViewDaggerModule_ChangePasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChangePasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          ChangePasswordFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {}
  }
}
