/*
 * Maps ReservationStartDateFragment's class to its subcomponent factory in the multibound map of
 * AndroidInjector factories, which dagger-android consults when the fragment requests injection.
 */
package com.gardarel.checkout;

import com.gardarel.checkout.startdate.ReservationStartDateFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CheckoutDaggerModule_ReservationStartDateFragment.ReservationStartDateFragmentSubcomponent.class
)
public abstract class CheckoutDaggerModule_ReservationStartDateFragment {
  private CheckoutDaggerModule_ReservationStartDateFragment() {}

  /**
   * If no component includes this module, the map has no entry for this class and injecting the
   * fragment fails at runtime, not at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(ReservationStartDateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationStartDateFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReservationStartDateFragmentSubcomponent extends AndroidInjector<ReservationStartDateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReservationStartDateFragment> {}
  }
}
