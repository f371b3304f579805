/*
 * Contributes a dagger.android injector subcomponent for EditPublicProfileActivity, reachable
 * through a factory stored under the activity's class.
 */
package com.gardarel.profile;

import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module, so
 * it can draw on that parent's bindings.
 */
@dagger.Module(subcomponents = ProfileViewDaggerModule_EditPublicProfileActivity.EditPublicProfileActivitySubcomponent.class)
public abstract class ProfileViewDaggerModule_EditPublicProfileActivity {
  private ProfileViewDaggerModule_EditPublicProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EditPublicProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditPublicProfileActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EditPublicProfileActivitySubcomponent extends
      AndroidInjector<EditPublicProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditPublicProfileActivity> {
    }
  }
}
