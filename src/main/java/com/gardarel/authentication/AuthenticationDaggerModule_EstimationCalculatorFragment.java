/*
 * Makes EstimationCalculatorFragment injectable through Dagger-Android by declaring a subcomponent
 * for that fragment and binding its factory into the map of injector factories keyed by class.
 */
package com.gardarel.authentication;

import com.gardarel.authentication.calculator.EstimationCalculatorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthenticationDaggerModule_EstimationCalculatorFragment.EstimationCalculatorFragmentSubcomponent.class)
public abstract class AuthenticationDaggerModule_EstimationCalculatorFragment {
  private AuthenticationDaggerModule_EstimationCalculatorFragment() {}

  /**
   * The key is the fragment class itself, so a lookup by an instance's exact class finds this
   * entry; a subclass of the fragment does not match it.
   */
  @Binds
  @IntoMap
  @ClassKey(EstimationCalculatorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EstimationCalculatorFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EstimationCalculatorFragmentSubcomponent extends AndroidInjector<EstimationCalculatorFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EstimationCalculatorFragment> {}
  }
}
