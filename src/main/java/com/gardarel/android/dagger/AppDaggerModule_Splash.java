/*
 * Dagger module that adds SplashActivity's injector factory to the class-keyed multibound map and
 * declares the subcomponent that factory builds.
 */
package com.gardarel.android.dagger;

import com.gardarel.android.ui.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AppDaggerModule_Splash.SplashActivitySubcomponent.class
)
public abstract class AppDaggerModule_Splash {
  private AppDaggerModule_Splash() {
  }

  /**
   * The map value is the factory, not an injector. A new injector comes from calling create with
   * the activity.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
  }
}
