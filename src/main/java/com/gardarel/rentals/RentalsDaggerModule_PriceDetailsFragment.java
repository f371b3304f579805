/*
 * Declares a subcomponent able to inject PriceDetailsFragment and adds its factory to the
 * class-keyed injector map, letting dagger-android find the right injector from the fragment's
 * class.
 */
package com.gardarel.rentals;

import com.gardarel.rentals.rentalDetails.PriceDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RentalsDaggerModule_PriceDetailsFragment.PriceDetailsFragmentSubcomponent.class
)
public abstract class RentalsDaggerModule_PriceDetailsFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed; the
   * module only carries declarations.
   */
  private RentalsDaggerModule_PriceDetailsFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(PriceDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PriceDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PriceDetailsFragmentSubcomponent extends AndroidInjector<PriceDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PriceDetailsFragment> {
    }
  }
}
