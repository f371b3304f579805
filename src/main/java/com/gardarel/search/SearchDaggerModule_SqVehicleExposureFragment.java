/*
 * Registers how SQVehicleExposureFragment gets injected. The fragment's class is the key in
 * dagger.android's class-keyed map of injector factories. When the fragment asks to be injected,
 * the factory stored under that key builds the nested subcomponent. That subcomponent then fills
 * the fragment's dependencies.
 */
package com.gardarel.search;

import com.gardarel.search.questionnaire.SQVehicleExposureFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchDaggerModule_SqVehicleExposureFragment.SQVehicleExposureFragmentSubcomponent.class)
public abstract class SearchDaggerModule_SqVehicleExposureFragment {
  /**
   * The private constructor stops instances; Dagger only reads the annotations.
   */
  private SearchDaggerModule_SqVehicleExposureFragment() {}

  /**
   * Puts the subcomponent factory into the map under the fragment's class. Dagger rejects two
   * entries with the same key.
   */
  @Binds
  @IntoMap
  @ClassKey(SQVehicleExposureFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SQVehicleExposureFragmentSubcomponent.Factory builder);

  /**
   * Child subcomponent whose only job is injecting SQVehicleExposureFragment.
   */
  @Subcomponent
  public interface SQVehicleExposureFragmentSubcomponent
      extends AndroidInjector<SQVehicleExposureFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SQVehicleExposureFragment> {}
  }
}
