/*
 * Dagger module that binds the DebugComposeActivity subcomponent factory into the class-keyed map
 * of AndroidInjector factories.
 */
package com.gardarel.android.dagger;

import com.gardarel.android.ui.debug.DebugComposeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AppDaggerModule_DebugComposeActivity.DebugComposeActivitySubcomponent.class
)
public abstract class AppDaggerModule_DebugComposeActivity {
  private AppDaggerModule_DebugComposeActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(DebugComposeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DebugComposeActivitySubcomponent.Factory builder);

  /**
   * Subcomponent whose factory's create takes the DebugComposeActivity instance and returns the
   * injector that fills its members.
   */
  @Subcomponent
  public interface DebugComposeActivitySubcomponent extends AndroidInjector<DebugComposeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugComposeActivity> {
    }
  }
}
