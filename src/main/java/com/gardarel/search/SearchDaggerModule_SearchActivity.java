/*
 * Declares a Dagger module that adds a SearchActivity subcomponent and binds its factory into the
 * multibound map of AndroidInjector factories under SearchActivity.class. dagger.android can then
 * find the injector for that activity by its class.
 */
package com.gardarel.search;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchDaggerModule_SearchActivity.SearchActivitySubcomponent.class)
public abstract class SearchDaggerModule_SearchActivity {
  /**
   * The private constructor stops instantiation; Dagger uses the module only through its
   * annotations.
   */
  private SearchDaggerModule_SearchActivity() {
  }

  @Binds
  @ClassKey(SearchActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SearchActivity> {
    }
  }
}
