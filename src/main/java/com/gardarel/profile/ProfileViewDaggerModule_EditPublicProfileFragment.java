/*
 * Makes EditPublicProfileFragment injectable through dagger.android by binding its subcomponent
 * factory into the class-keyed injector map.
 */
package com.gardarel.profile;

import com.gardarel.profile.edit.publicinfo.EditPublicProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileViewDaggerModule_EditPublicProfileFragment.EditPublicProfileFragmentSubcomponent.class)
public abstract class ProfileViewDaggerModule_EditPublicProfileFragment {
  private ProfileViewDaggerModule_EditPublicProfileFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EditPublicProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditPublicProfileFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EditPublicProfileFragmentSubcomponent extends
      AndroidInjector<EditPublicProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditPublicProfileFragment> {
    }
  }
}
