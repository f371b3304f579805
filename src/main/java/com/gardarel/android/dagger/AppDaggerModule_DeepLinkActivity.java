/*
 * Dagger module registering the DeepLinkActivity injector factory in the class-keyed multibound
 * map. It also declares the subcomponent, so Dagger generates it within the parent component.
 */
package com.gardarel.android.dagger;

import com.gardarel.android.deeplink.DeepLinkActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AppDaggerModule_DeepLinkActivity.DeepLinkActivitySubcomponent.class
)
public abstract class AppDaggerModule_DeepLinkActivity {
  private AppDaggerModule_DeepLinkActivity() {
  }

  /**
   * Binds the subcomponent's own factory as the map value for DeepLinkActivity. A second entry
   * with the same class key would fail the Dagger graph.
   */
  @Binds
  @IntoMap
  @ClassKey(DeepLinkActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeepLinkActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DeepLinkActivitySubcomponent extends AndroidInjector<DeepLinkActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeepLinkActivity> {
    }
  }
}
