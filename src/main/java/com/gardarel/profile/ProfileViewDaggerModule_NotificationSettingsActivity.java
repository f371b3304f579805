/*
 * Lets dagger.android inject NotificationSettingsActivity through a dedicated subcomponent whose
 * factory is stored under the activity's class.
 */
package com.gardarel.profile;

import com.gardarel.profile.edit.NotificationSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileViewDaggerModule_NotificationSettingsActivity.NotificationSettingsActivitySubcomponent.class)
public abstract class ProfileViewDaggerModule_NotificationSettingsActivity {
  private ProfileViewDaggerModule_NotificationSettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationSettingsActivitySubcomponent.Factory builder);

  /**
   * Has no modules of its own, so it injects the activity only with bindings that the parent
   * component makes visible to it.
   */
  @Subcomponent
  public interface NotificationSettingsActivitySubcomponent extends
      AndroidInjector<NotificationSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationSettingsActivity> {
    }
  }
}
