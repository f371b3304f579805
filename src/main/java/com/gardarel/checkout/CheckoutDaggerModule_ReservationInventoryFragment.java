/*
 * Connects ReservationCheckoutStorageInventoryFragment to dagger-android injection. The module's
 * binding adds the fragment's subcomponent factory to the class-keyed map, and the subcomponent's
 * inject method does the field assignment.
 */
package com.gardarel.checkout;

import com.gardarel.checkout.rentalstorage.ReservationCheckoutStorageInventoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CheckoutDaggerModule_ReservationInventoryFragment.ReservationCheckoutStorageInventoryFragmentSubcomponent.class
)
public abstract class CheckoutDaggerModule_ReservationInventoryFragment {
  private CheckoutDaggerModule_ReservationInventoryFragment() {}

  /**
   * The method name differs from the module name, but only the class key decides which fragment
   * uses this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ReservationCheckoutStorageInventoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReservationCheckoutStorageInventoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReservationCheckoutStorageInventoryFragmentSubcomponent extends AndroidInjector<ReservationCheckoutStorageInventoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReservationCheckoutStorageInventoryFragment> {}
  }
}
