/*
 * Wires EditPrivateProfileActivity into dagger.android member injection through a subcomponent
 * whose factory is keyed by the activity's class.
 */
package com.gardarel.profile;

import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileViewDaggerModule_EditPrivateProfileActivity.EditPrivateProfileActivitySubcomponent.class)
public abstract class ProfileViewDaggerModule_EditPrivateProfileActivity {
  private ProfileViewDaggerModule_EditPrivateProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EditPrivateProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditPrivateProfileActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EditPrivateProfileActivitySubcomponent extends
      AndroidInjector<EditPrivateProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditPrivateProfileActivity> {
    }
  }
}
