/*
 * Declares a Dagger subcomponent that injects ElreTiaFragment and binds its factory into the map
 * keyed by ElreTiaFragment.class, where dagger-android looks up the injector for that fragment at
 * runtime.
 */
package com.gardarel.rentals;

import com.gardarel.rentals.review.ElreTiaFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector used for ElreTiaFragment.
 */
@Module(
    subcomponents = RentalsDaggerModule_ElreTiaFragment.ElreTiaFragmentSubcomponent.class
)
public abstract class RentalsDaggerModule_ElreTiaFragment {
  private RentalsDaggerModule_ElreTiaFragment() {
  }

  /**
   * A second ClassKey entry for the same class in any module would make the Dagger graph fail to
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(ElreTiaFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ElreTiaFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ElreTiaFragmentSubcomponent extends AndroidInjector<ElreTiaFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ElreTiaFragment> {
    }
  }
}
