/*
 * Registers an injector factory for CODmvItemTypeFragment. When the fragment asks to be injected,
 * the matching subcomponent is built from this factory and fills the fragment's injected members.
 */
package com.gardarel.checkout;

import com.gardarel.checkout.dmvitemtype.CODmvItemTypeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CheckoutDaggerModule_CoDMVItemTypeFragment.CODmvItemTypeFragmentSubcomponent.class
)
public abstract class CheckoutDaggerModule_CoDMVItemTypeFragment {
  private CheckoutDaggerModule_CoDMVItemTypeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CODmvItemTypeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CODmvItemTypeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CODmvItemTypeFragmentSubcomponent extends AndroidInjector<CODmvItemTypeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CODmvItemTypeFragment> {}
  }
}
