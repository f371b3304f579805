/*
 * Registers RentalsCancelReasonFragment for dagger-android injection by declaring a subcomponent
 * for it and binding that subcomponent's factory into the class-keyed injector map.
 */
package com.gardarel.rentals;

import com.gardarel.rentals.cancel.RentalsCancelReasonFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RentalsDaggerModule_RentalCancelReasonFragment.RentalsCancelReasonFragmentSubcomponent.class
)
public abstract class RentalsDaggerModule_RentalCancelReasonFragment {
  private RentalsDaggerModule_RentalCancelReasonFragment() {
  }

  /**
   * Keyed by RentalsCancelReasonFragment from the cancel package; a fragment of any other class
   * gets no injector from this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(RentalsCancelReasonFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RentalsCancelReasonFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RentalsCancelReasonFragmentSubcomponent extends AndroidInjector<RentalsCancelReasonFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RentalsCancelReasonFragment> {
    }
  }
}
