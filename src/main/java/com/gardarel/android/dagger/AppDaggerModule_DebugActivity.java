/*
 * Dagger module contributing a factory for DebugActivity injectors, keyed by DebugActivity's class
 * in the multibound map of AndroidInjector factories.
 */
package com.gardarel.android.dagger;

import com.gardarel.android.ui.debug.DebugActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AppDaggerModule_DebugActivity.DebugActivitySubcomponent.class
)
public abstract class AppDaggerModule_DebugActivity {
  /**
   * The constructor is private because the module is abstract and only its binding declarations
   * are used, never an instance.
   */
  private AppDaggerModule_DebugActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(DebugActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DebugActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DebugActivitySubcomponent extends AndroidInjector<DebugActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugActivity> {
    }
  }
}
