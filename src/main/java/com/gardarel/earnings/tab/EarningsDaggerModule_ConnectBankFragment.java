/*
 * Registers injection for ConnectBankFragment by declaring a subcomponent for it and binding that
 * subcomponent's factory into the AndroidInjector factory map, keyed by ConnectBankFragment.class.
 */
package com.gardarel.earnings.tab;

import com.gardarel.earnings.connectbank.ConnectBankFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = EarningsDaggerModule_ConnectBankFragment.ConnectBankFragmentSubcomponent.class
)
public abstract class EarningsDaggerModule_ConnectBankFragment {
  /**
   * The module is abstract and this constructor is private, so no instance is ever made; only its
   * annotations are read.
   */
  private EarningsDaggerModule_ConnectBankFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ConnectBankFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConnectBankFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ConnectBankFragmentSubcomponent extends AndroidInjector<ConnectBankFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConnectBankFragment> {}
  }
}
