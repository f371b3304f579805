/*
 * Makes ReservationCheckoutFlowActivity injectable through dagger-android by mapping the
 * activity's class to the factory of its own subcomponent.
 */
package com.gardarel.checkout;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CheckoutDaggerModule_ReservationCheckoutFlowActivity.ReservationCheckoutFlowActivitySubcomponent.class
)
public abstract class CheckoutDaggerModule_ReservationCheckoutFlowActivity {
  private CheckoutDaggerModule_ReservationCheckoutFlowActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ReservationCheckoutFlowActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationCheckoutFlowActivitySubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules of its own, so it can only supply bindings that are
   * visible from its parent component.
   */
  @Subcomponent
  public interface ReservationCheckoutFlowActivitySubcomponent extends AndroidInjector<ReservationCheckoutFlowActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReservationCheckoutFlowActivity> {}
  }
}
