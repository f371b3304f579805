/*
 * Lets dagger-android inject CODmvItemInfoFragment. The module declares a subcomponent for that
 * fragment and puts its factory in a multibound map keyed by the fragment's class.
 */
package com.gardarel.checkout;

import com.gardarel.checkout.dmviteminfo.CODmvItemInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CheckoutDaggerModule_CoDMVItemInfoFragment.CODmvItemInfoFragmentSubcomponent.class
)
public abstract class CheckoutDaggerModule_CoDMVItemInfoFragment {
  private CheckoutDaggerModule_CoDMVItemInfoFragment() {}

  /**
   * The key must be the exact runtime class, so a subclass of the fragment finds no entry here and
   * is not injected through this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(CODmvItemInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CODmvItemInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CODmvItemInfoFragmentSubcomponent extends AndroidInjector<CODmvItemInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CODmvItemInfoFragment> {}
  }
}
