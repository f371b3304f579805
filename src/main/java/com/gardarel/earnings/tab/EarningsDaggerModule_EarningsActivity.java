/*
 * Lets EarningsActivity be injected through dagger.android by declaring a subcomponent for it and
 * binding that subcomponent's factory into the injector map under EarningsActivity.class.
 */
package com.gardarel.earnings.tab;

import com.gardarel.earnings.EarningsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = EarningsDaggerModule_EarningsActivity.EarningsActivitySubcomponent.class
)
public abstract class EarningsDaggerModule_EarningsActivity {
  private EarningsDaggerModule_EarningsActivity() {}

  /**
   * The map key must be the exact class being injected, or the lookup for an EarningsActivity
   * instance finds no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(EarningsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EarningsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EarningsActivitySubcomponent extends AndroidInjector<EarningsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EarningsActivity> {}
  }
}
