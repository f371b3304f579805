/*
 * Makes ReservationCheckoutTellUsMoreFragment injectable. The subcomponent declared here injects
 * that fragment, and the @IntoMap binding puts the subcomponent's factory under the fragment's
 * class in the shared map of injector factories.
 */
package com.gardarel.checkout;

import com.gardarel.checkout.rentalneeds.ReservationCheckoutTellUsMoreFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CheckoutDaggerModule_ReservationTellUsMoreFragment.ReservationCheckoutTellUsMoreFragmentSubcomponent.class
)
public abstract class CheckoutDaggerModule_ReservationTellUsMoreFragment {
  private CheckoutDaggerModule_ReservationTellUsMoreFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ReservationCheckoutTellUsMoreFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationCheckoutTellUsMoreFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent is listed in the module annotation so that any component including this
   * module can create it.
   */
  @Subcomponent
  public interface ReservationCheckoutTellUsMoreFragmentSubcomponent extends AndroidInjector<ReservationCheckoutTellUsMoreFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReservationCheckoutTellUsMoreFragment> {}
  }
}
