/*
 * Makes ResetPasswordFragment injectable through Dagger-Android by declaring a subcomponent for it
 * and binding that subcomponent's factory into the map of injector factories keyed by class.
 */
package com.gardarel.authentication;

import com.gardarel.authentication.passwordreset.ResetPasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthenticationDaggerModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent.class)
public abstract class AuthenticationDaggerModule_ResetPasswordFragment {
  private AuthenticationDaggerModule_ResetPasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ResetPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetPasswordFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ResetPasswordFragmentSubcomponent extends AndroidInjector<ResetPasswordFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ResetPasswordFragment> {}
  }
}
