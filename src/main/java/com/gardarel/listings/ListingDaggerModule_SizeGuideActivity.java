/*
 * Lets dagger.android give a SizeGuideActivity its dependencies. It declares a subcomponent for
 * that activity and binds the subcomponent's factory into a map of injector factories keyed by
 * class, so injection can look up the factory from the activity's class.
 */
package com.gardarel.listings;

import com.gardarel.listings.preview.sizeguide.SizeGuideActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ListingDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent.class)
public abstract class ListingDaggerModule_SizeGuideActivity {
  /**
   * A private constructor on an abstract module means it is never instantiated; Dagger reads only
   * its annotations and abstract bindings.
   */
  private ListingDaggerModule_SizeGuideActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SizeGuideActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SizeGuideActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SizeGuideActivitySubcomponent extends AndroidInjector<SizeGuideActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SizeGuideActivity> {}
  }
}
