/*
 * Adds a subcomponent for SearchTabFragment, from the search.tab package, and binds its factory
 * into the class-keyed map of AndroidInjector factories. A SearchTabFragment is injected by
 * finding the factory under SearchTabFragment.class, creating the subcomponent and calling inject
 * on it.
 */
package com.gardarel.search;

import com.gardarel.search.tab.SearchTabFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchDaggerModule_SearchTabFragment.SearchTabFragmentSubcomponent.class)
public abstract class SearchDaggerModule_SearchTabFragment {
  private SearchDaggerModule_SearchTabFragment() {
  }

  @Binds
  @ClassKey(SearchTabFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchTabFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchTabFragmentSubcomponent extends AndroidInjector<SearchTabFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SearchTabFragment> {
    }
  }
}
