/*
 * Makes RentalNextStepsFragment injectable through dagger-android. A subcomponent is declared for
 * it, and its factory is bound into the class-keyed map under RentalNextStepsFragment.class.
 */
package com.gardarel.rentals;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RentalsDaggerModule_RentalNextStepsFragment.RentalNextStepsFragmentSubcomponent.class
)
public abstract class RentalsDaggerModule_RentalNextStepsFragment {
  private RentalsDaggerModule_RentalNextStepsFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(RentalNextStepsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RentalNextStepsFragmentSubcomponent.Factory builder);

  /**
   * Each injection of the fragment goes through an instance of this subcomponent, created by its
   * factory.
   */
  @Subcomponent
  public interface RentalNextStepsFragmentSubcomponent extends AndroidInjector<RentalNextStepsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RentalNextStepsFragment> {
    }
  }
}
