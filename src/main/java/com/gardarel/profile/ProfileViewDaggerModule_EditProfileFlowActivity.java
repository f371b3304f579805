/*
 * Gives EditProfileFlowActivity a dagger.android subcomponent and contributes that subcomponent's
 * factory to the class-keyed injector map.
 */
package com.gardarel.profile;

import com.gardarel.profile.edit.flow.EditProfileFlowActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileViewDaggerModule_EditProfileFlowActivity.EditProfileFlowActivitySubcomponent.class)
public abstract class ProfileViewDaggerModule_EditProfileFlowActivity {
  private ProfileViewDaggerModule_EditProfileFlowActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EditProfileFlowActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditProfileFlowActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EditProfileFlowActivitySubcomponent extends AndroidInjector<EditProfileFlowActivity> {
    /**
     * This factory is the only way to reach the subcomponent. The binding above exposes it as
     * AndroidInjector.Factory<?>, so a single map can hold factories for many classes.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditProfileFlowActivity> {
    }
  }
}
