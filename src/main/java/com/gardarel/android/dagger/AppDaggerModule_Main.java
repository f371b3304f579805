/*
 * Dagger module that maps MainActivity's class to the factory of its own injector subcomponent, so
 * dispatching injection can look it up.
 */
package com.gardarel.android.dagger;

import com.gardarel.android.ui.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AppDaggerModule_Main.MainActivitySubcomponent.class
)
public abstract class AppDaggerModule_Main {
  private AppDaggerModule_Main() {
  }

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * The factory's create receives the MainActivity instance and returns its injector; Dagger
     * supplies the implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
