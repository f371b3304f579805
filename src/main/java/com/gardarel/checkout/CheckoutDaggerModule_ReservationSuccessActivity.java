/*
 * Registers CongratsActivity for dagger-android injection by binding its subcomponent factory into
 * the class-keyed map. The key is CongratsActivity, whatever the module's own name says.
 */
package com.gardarel.checkout;

import com.gardarel.checkout.congrats.CongratsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CheckoutDaggerModule_ReservationSuccessActivity.CongratsActivitySubcomponent.class
)
public abstract class CheckoutDaggerModule_ReservationSuccessActivity {
  private CheckoutDaggerModule_ReservationSuccessActivity() {}

  /**
   * Only an instance whose runtime class is exactly CongratsActivity is matched by this key.
   */
  @Binds
  @IntoMap
  @ClassKey(CongratsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CongratsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CongratsActivitySubcomponent extends AndroidInjector<CongratsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CongratsActivity> {}
  }
}
