/*
 * Adds a subcomponent for SQTypeGroupingFragment and binds its factory into the AndroidInjector
 * factory map under SQTypeGroupingFragment.class. Another entry with the same class key would be a
 * duplicate map key, which Dagger rejects when building the graph.
 */
package com.gardarel.search;

import com.gardarel.search.questionnaire.SQTypeGroupingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchDaggerModule_SqTypeGroupingFragment.SQTypeGroupingFragmentSubcomponent.class)
public abstract class SearchDaggerModule_SqTypeGroupingFragment {
  private SearchDaggerModule_SqTypeGroupingFragment() {
  }

  @Binds
  @ClassKey(SQTypeGroupingFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SQTypeGroupingFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SQTypeGroupingFragmentSubcomponent extends AndroidInjector<SQTypeGroupingFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SQTypeGroupingFragment> {
    }
  }
}
