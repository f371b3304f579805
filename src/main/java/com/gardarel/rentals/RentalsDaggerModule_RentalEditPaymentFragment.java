/*
 * Adds EditPaymentFragment to dagger-android's class-keyed injector map through a dedicated
 * subcomponent, whose factory is the value bound under EditPaymentFragment.class.
 */
package com.gardarel.rentals;

import com.gardarel.rentals.rentalDetails.EditPaymentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RentalsDaggerModule_RentalEditPaymentFragment.EditPaymentFragmentSubcomponent.class
)
public abstract class RentalsDaggerModule_RentalEditPaymentFragment {
  private RentalsDaggerModule_RentalEditPaymentFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(EditPaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditPaymentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EditPaymentFragmentSubcomponent extends AndroidInjector<EditPaymentFragment> {
    /**
     * The factory's create call takes the fragment instance and returns a subcomponent whose
     * inject method fills that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditPaymentFragment> {
    }
  }
}
