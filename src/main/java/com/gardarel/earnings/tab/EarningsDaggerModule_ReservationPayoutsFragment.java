/*
 * Registers ReservationPayoutsFragment with dagger.android by declaring a subcomponent for it and
 * binding that subcomponent's factory into the AndroidInjector factory map. When that fragment is
 * injected, this factory builds the subcomponent that fills its fields.
 */
package com.gardarel.earnings.tab;

import com.gardarel.earnings.reservationpayouts.ReservationPayoutsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = EarningsDaggerModule_ReservationPayoutsFragment.ReservationPayoutsFragmentSubcomponent.class
)
public abstract class EarningsDaggerModule_ReservationPayoutsFragment {
  private EarningsDaggerModule_ReservationPayoutsFragment() {}

  /**
   * A second entry with the same class key in the same map would clash, so each fragment is bound
   * by only one module.
   */
  @Binds
  @IntoMap
  @ClassKey(ReservationPayoutsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationPayoutsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReservationPayoutsFragmentSubcomponent extends AndroidInjector<ReservationPayoutsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReservationPayoutsFragment> {}
  }
}
