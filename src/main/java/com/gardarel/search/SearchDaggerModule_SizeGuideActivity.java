/*
 * Declares the SizeGuideActivity subcomponent and places its factory in the class-keyed
 * AndroidInjector factory map. The key must be SizeGuideActivity.class, since that is the class
 * the lookup uses for this activity.
 */
package com.gardarel.search;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent.class)
public abstract class SearchDaggerModule_SizeGuideActivity {
  private SearchDaggerModule_SizeGuideActivity() {
  }

  @Binds
  @ClassKey(SizeGuideActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SizeGuideActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SizeGuideActivitySubcomponent extends AndroidInjector<SizeGuideActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SizeGuideActivity> {
    }
  }
}
