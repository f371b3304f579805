/*
 * Declares the subcomponent for SQSelfStorageSizeFragment and binds its factory into the
 * class-keyed AndroidInjector factory map. The module's file name uses Sq while the key and
 * subcomponent use the fragment's own name, SQSelfStorageSizeFragment, and only the key decides
 * which fragment the entry serves.
 */
package com.gardarel.search;

import com.gardarel.search.questionnaire.SQSelfStorageSizeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchDaggerModule_SqSelfStorageSizeFragment.SQSelfStorageSizeFragmentSubcomponent.class)
public abstract class SearchDaggerModule_SqSelfStorageSizeFragment {
  private SearchDaggerModule_SqSelfStorageSizeFragment() {
  }

  @Binds
  @ClassKey(SQSelfStorageSizeFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SQSelfStorageSizeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SQSelfStorageSizeFragmentSubcomponent extends AndroidInjector<SQSelfStorageSizeFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SQSelfStorageSizeFragment> {
    }
  }
}
