/*
 * Adds COProtectionPlansFragment to the class-keyed map of injector factories. At injection time
 * the fragment's class selects this entry, and its factory creates a new subcomponent for that
 * fragment instance.
 */
package com.gardarel.checkout;

import com.gardarel.checkout.protectionplan.COProtectionPlansFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CheckoutDaggerModule_CoProtectionPlansFragment.COProtectionPlansFragmentSubcomponent.class
)
public abstract class CheckoutDaggerModule_CoProtectionPlansFragment {
  /**
   * The private constructor means the module is read only for its annotations and abstract binding
   * and is never instantiated.
   */
  private CheckoutDaggerModule_CoProtectionPlansFragment() {}

  @Binds
  @IntoMap
  @ClassKey(COProtectionPlansFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      COProtectionPlansFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface COProtectionPlansFragmentSubcomponent extends AndroidInjector<COProtectionPlansFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<COProtectionPlansFragment> {}
  }
}
