/*
 * Registers injection for StripeIntroFragment. The module declares a subcomponent for the fragment
 * and binds that subcomponent's factory into the AndroidInjector factory map under
 * StripeIntroFragment.class.
 */
package com.gardarel.earnings.tab;

import com.gardarel.earnings.stripeintro.StripeIntroFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = EarningsDaggerModule_StripeIntroFragment.StripeIntroFragmentSubcomponent.class
)
public abstract class EarningsDaggerModule_StripeIntroFragment {
  private EarningsDaggerModule_StripeIntroFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StripeIntroFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StripeIntroFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent has no modules of its own here, so it relies on the bindings of its parent
   * component for the fragment's fields.
   */
  @Subcomponent
  public interface StripeIntroFragmentSubcomponent extends AndroidInjector<StripeIntroFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StripeIntroFragment> {}
  }
}
