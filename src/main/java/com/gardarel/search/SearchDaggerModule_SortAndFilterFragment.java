/*
 * Makes SortAndFilterFragment injectable: the module declares a subcomponent for it and, through
 * @Binds with @IntoMap and @ClassKey, adds the subcomponent's factory to the map of
 * AndroidInjector factories under SortAndFilterFragment.class.
 */
package com.gardarel.search;

import com.gardarel.search.filters.combinedview.SortAndFilterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchDaggerModule_SortAndFilterFragment.SortAndFilterFragmentSubcomponent.class)
public abstract class SearchDaggerModule_SortAndFilterFragment {
  /**
   * Private so the module is never instantiated; only its annotations and abstract binding are
   * used.
   */
  private SearchDaggerModule_SortAndFilterFragment() {
  }

  @Binds
  @ClassKey(SortAndFilterFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SortAndFilterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SortAndFilterFragmentSubcomponent extends AndroidInjector<SortAndFilterFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SortAndFilterFragment> {
    }
  }
}
