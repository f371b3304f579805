/*
 * Registers the subcomponent factory for ReservationCheckoutConfirmAndPayFragment under that
 * fragment's class. A request to inject the fragment is routed to a fresh subcomponent that sets
 * its injected fields.
 */
package com.gardarel.checkout;

import com.gardarel.checkout.rentalpayments.ReservationCheckoutConfirmAndPayFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CheckoutDaggerModule_ReservationConfirmAndPayFragment.ReservationCheckoutConfirmAndPayFragmentSubcomponent.class
)
public abstract class CheckoutDaggerModule_ReservationConfirmAndPayFragment {
  private CheckoutDaggerModule_ReservationConfirmAndPayFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ReservationCheckoutConfirmAndPayFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationCheckoutConfirmAndPayFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReservationCheckoutConfirmAndPayFragmentSubcomponent extends AndroidInjector<ReservationCheckoutConfirmAndPayFragment> {
    /**
     * Its create method, inherited from AndroidInjector.Factory, takes the fragment instance
     * itself, which makes that instance available as a binding inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReservationCheckoutConfirmAndPayFragment> {}
  }
}
