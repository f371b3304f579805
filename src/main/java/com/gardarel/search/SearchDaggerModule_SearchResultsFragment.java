/*
 * Registers a SearchResultsFragment subcomponent with Dagger and binds that subcomponent's factory
 * into the map of AndroidInjector factories under the key SearchResultsFragment.class.
 * dagger.android uses this entry to find the injector when such a fragment asks to be injected.
 */
package com.gardarel.search;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchDaggerModule_SearchResultsFragment.SearchResultsFragmentSubcomponent.class)
public abstract class SearchDaggerModule_SearchResultsFragment {
  private SearchDaggerModule_SearchResultsFragment() {
  }

  @Binds
  @ClassKey(SearchResultsFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchResultsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchResultsFragmentSubcomponent extends AndroidInjector<SearchResultsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SearchResultsFragment> {
    }
  }
}
