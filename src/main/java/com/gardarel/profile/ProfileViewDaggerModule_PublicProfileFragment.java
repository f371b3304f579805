/*
 * Makes PublicProfileFragment injectable through dagger.android by adding its subcomponent factory
 * to the class-keyed injector map.
 */
package com.gardarel.profile;

import com.gardarel.profile.publicview.PublicProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileViewDaggerModule_PublicProfileFragment.PublicProfileFragmentSubcomponent.class)
public abstract class ProfileViewDaggerModule_PublicProfileFragment {
  private ProfileViewDaggerModule_PublicProfileFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PublicProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PublicProfileFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent has no modules of its own, so it injects the fragment only from bindings
   * inherited from the component that installs this module.
   */
  @Subcomponent
  public interface PublicProfileFragmentSubcomponent extends AndroidInjector<PublicProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PublicProfileFragment> {
    }
  }
}
