/*
 * Binds a subcomponent factory for RentalsTabFragment into the injector map keyed by that class,
 * so dagger-android can inject the tab fragment by looking up its class.
 */
package com.gardarel.rentals;

import com.gardarel.rentals.tab.RentalsTabFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RentalsDaggerModule_RentalTabFragment.RentalsTabFragmentSubcomponent.class
)
public abstract class RentalsDaggerModule_RentalTabFragment {
  /**
   * Never instantiated; Dagger reads only the abstract declarations in this module.
   */
  private RentalsDaggerModule_RentalTabFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(RentalsTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RentalsTabFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RentalsTabFragmentSubcomponent extends AndroidInjector<RentalsTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RentalsTabFragment> {
    }
  }
}
