/*
 * Adds InitialLoadingFragment to the dagger.android injector map. The module declares a
 * subcomponent for the fragment, and the @Binds @IntoMap method stores that subcomponent's factory
 * under the key InitialLoadingFragment.class.
 */
package com.gardarel.earnings.tab;

import com.gardarel.earnings.InitialLoadingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = EarningsDaggerModule_InitialLoadingFragment.InitialLoadingFragmentSubcomponent.class
)
public abstract class EarningsDaggerModule_InitialLoadingFragment {
  private EarningsDaggerModule_InitialLoadingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InitialLoadingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InitialLoadingFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InitialLoadingFragmentSubcomponent extends AndroidInjector<InitialLoadingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InitialLoadingFragment> {}
  }
}
