/*
 * Gives RentalCancelFragment its own subcomponent and places that subcomponent's factory in the
 * injector map under RentalCancelFragment.class, so dagger-android can inject the fragment by
 * looking up its class.
 */
package com.gardarel.rentals;

import com.gardarel.rentals.cancel.RentalCancelFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RentalsDaggerModule_RentalCancelFragment.RentalCancelFragmentSubcomponent.class
)
public abstract class RentalsDaggerModule_RentalCancelFragment {
  private RentalsDaggerModule_RentalCancelFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(RentalCancelFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RentalCancelFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so it sees only the bindings from its parent component plus the fragment
   * being injected.
   */
  @Subcomponent
  public interface RentalCancelFragmentSubcomponent extends AndroidInjector<RentalCancelFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RentalCancelFragment> {
    }
  }
}
