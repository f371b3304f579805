/*
 * Registers how SQVehicleSizePickerFragment gets injected, under that fragment's class key in
 * dagger.android's map of injector factories. The module's name differs from the fragment it
 * serves. Only the class key decides which fragment uses this factory.
 */
package com.gardarel.search;

import com.gardarel.search.questionnaire.SQVehicleSizePickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      SearchDaggerModule_VehicleSizeFilterPickerFragment.SQVehicleSizePickerFragmentSubcomponent
          .class
)
public abstract class SearchDaggerModule_VehicleSizeFilterPickerFragment {
  /**
   * The private constructor stops instances; Dagger only reads the annotations.
   */
  private SearchDaggerModule_VehicleSizeFilterPickerFragment() {}

  /**
   * Adds the subcomponent factory to the map keyed by SQVehicleSizePickerFragment.class. A
   * duplicate key is rejected when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(SQVehicleSizePickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SQVehicleSizePickerFragmentSubcomponent.Factory builder);

  /**
   * Child subcomponent whose only job is injecting SQVehicleSizePickerFragment.
   */
  @Subcomponent
  public interface SQVehicleSizePickerFragmentSubcomponent
      extends AndroidInjector<SQVehicleSizePickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SQVehicleSizePickerFragment> {}
  }
}
