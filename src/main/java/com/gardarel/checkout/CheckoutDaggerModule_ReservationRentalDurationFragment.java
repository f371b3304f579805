/*
 * Declares a subcomponent for ReservationRentalDurationFragment and binds its factory into the
 * class-keyed injector map, so the fragment can be injected by class lookup at runtime.
 */
package com.gardarel.checkout;

import com.gardarel.checkout.rentalduration.ReservationRentalDurationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CheckoutDaggerModule_ReservationRentalDurationFragment.ReservationRentalDurationFragmentSubcomponent.class
)
public abstract class CheckoutDaggerModule_ReservationRentalDurationFragment {
  private CheckoutDaggerModule_ReservationRentalDurationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ReservationRentalDurationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationRentalDurationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReservationRentalDurationFragmentSubcomponent extends AndroidInjector<ReservationRentalDurationFragment> {
    /**
     * Each injection request calls this factory's create with the fragment, producing a new
     * subcomponent for that one instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReservationRentalDurationFragment> {}
  }
}
