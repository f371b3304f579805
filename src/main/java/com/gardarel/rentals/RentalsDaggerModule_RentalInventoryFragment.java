/*
 * Declares the subcomponent that injects RentalInventoryFragment and binds its factory into the
 * injector map keyed by RentalInventoryFragment.class. That is the entry dagger-android reads when
 * the fragment asks to be injected.
 */
package com.gardarel.rentals;

import com.gardarel.rentals.rentalDetails.RentalInventoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RentalsDaggerModule_RentalInventoryFragment.RentalInventoryFragmentSubcomponent.class
)
public abstract class RentalsDaggerModule_RentalInventoryFragment {
  private RentalsDaggerModule_RentalInventoryFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(RentalInventoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RentalInventoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RentalInventoryFragmentSubcomponent extends AndroidInjector<RentalInventoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RentalInventoryFragment> {
    }
  }
}
