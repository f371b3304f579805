/*
 * Makes PayoutHistoryFragment injectable through dagger.android. It declares a subcomponent for
 * that fragment and puts the subcomponent's factory into the injector map, keyed by
 * PayoutHistoryFragment.class.
 */
package com.gardarel.earnings.tab;

import com.gardarel.earnings.history.PayoutHistoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = EarningsDaggerModule_PayoutHistoryFragment.PayoutHistoryFragmentSubcomponent.class
)
public abstract class EarningsDaggerModule_PayoutHistoryFragment {
  private EarningsDaggerModule_PayoutHistoryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PayoutHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PayoutHistoryFragmentSubcomponent.Factory builder);

  /**
   * Extending AndroidInjector gives the subcomponent an inject method for the fragment, and the
   * nested factory builds the subcomponent for each fragment it is given.
   */
  @Subcomponent
  public interface PayoutHistoryFragmentSubcomponent extends AndroidInjector<PayoutHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PayoutHistoryFragment> {}
  }
}
