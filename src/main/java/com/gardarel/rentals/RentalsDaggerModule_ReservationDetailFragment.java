/*
 * Declares a subcomponent for RentalDetailFragment and binds its factory under
 * RentalDetailFragment.class in the injector map that dagger-android consults when injecting
 * fragments.
 */
package com.gardarel.rentals;

import com.gardarel.rentals.rentalDetails.RentalDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RentalsDaggerModule_ReservationDetailFragment.RentalDetailFragmentSubcomponent.class
)
public abstract class RentalsDaggerModule_ReservationDetailFragment {
  private RentalsDaggerModule_ReservationDetailFragment() {
  }

  /**
   * The key names RentalDetailFragment from the rentalDetails package; the Reservation wording in
   * the module name plays no part in the lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(RentalDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RentalDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RentalDetailFragmentSubcomponent extends AndroidInjector<RentalDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RentalDetailFragment> {
    }
  }
}
