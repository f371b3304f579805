/*
 * Registers injection for MonthlyBreakdownFragment, though the module is named after the monthly
 * earning breakdown. It declares that fragment's subcomponent and binds the subcomponent's factory
 * into the AndroidInjector factory map.
 */
package com.gardarel.earnings.tab;

import com.gardarel.earnings.monthlybreakdown.MonthlyBreakdownFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = EarningsDaggerModule_MonthlyEarningBreakdown.MonthlyBreakdownFragmentSubcomponent.class
)
public abstract class EarningsDaggerModule_MonthlyEarningBreakdown {
  private EarningsDaggerModule_MonthlyEarningBreakdown() {}

  /**
   * The key is MonthlyBreakdownFragment.class, the fragment type, and not the module's own name;
   * lookups at injection time use that class.
   */
  @Binds
  @IntoMap
  @ClassKey(MonthlyBreakdownFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MonthlyBreakdownFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MonthlyBreakdownFragmentSubcomponent extends AndroidInjector<MonthlyBreakdownFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MonthlyBreakdownFragment> {}
  }
}
