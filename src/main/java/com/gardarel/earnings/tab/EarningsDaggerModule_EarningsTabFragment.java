/*
 * Binds the factory of a subcomponent for EarningsTabFragment into the AndroidInjector factory
 * map, so a request to inject that fragment is met by building this subcomponent.
 */
package com.gardarel.earnings.tab;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = EarningsDaggerModule_EarningsTabFragment.EarningsTabFragmentSubcomponent.class
)
public abstract class EarningsDaggerModule_EarningsTabFragment {
  private EarningsDaggerModule_EarningsTabFragment() {}

  /**
   * EarningsTabFragment is in this package, so the key needs no import, unlike the sibling
   * modules.
   */
  @Binds
  @IntoMap
  @ClassKey(EarningsTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EarningsTabFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EarningsTabFragmentSubcomponent extends AndroidInjector<EarningsTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EarningsTabFragment> {}
  }
}
