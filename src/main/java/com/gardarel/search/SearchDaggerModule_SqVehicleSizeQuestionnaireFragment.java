/*
 * Registers how SQVehicleSizeFragment gets injected. The fragment's class is the key in
 * dagger.android's class-keyed map of injector factories. When the fragment asks to be injected,
 * the factory stored under that key builds the nested subcomponent. That subcomponent then fills
 * the fragment's dependencies.
 */
package com.gardarel.search;

import com.gardarel.search.questionnaire.SQVehicleSizeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      SearchDaggerModule_SqVehicleSizeQuestionnaireFragment.SQVehicleSizeFragmentSubcomponent.class
)
public abstract class SearchDaggerModule_SqVehicleSizeQuestionnaireFragment {
  /**
   * The private constructor stops instances; Dagger only reads the annotations.
   */
  private SearchDaggerModule_SqVehicleSizeQuestionnaireFragment() {}

  /**
   * Puts the subcomponent factory into the map under the fragment's class. Dagger rejects two
   * entries with the same key.
   */
  @Binds
  @IntoMap
  @ClassKey(SQVehicleSizeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SQVehicleSizeFragmentSubcomponent.Factory builder);

  /**
   * Child subcomponent whose only job is injecting SQVehicleSizeFragment.
   */
  @Subcomponent
  public interface SQVehicleSizeFragmentSubcomponent extends AndroidInjector<SQVehicleSizeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SQVehicleSizeFragment> {}
  }
}
