/*
 * Declares a subcomponent that injects EmailLoginFragment and binds its factory into
 * Dagger-Android's class-keyed map of injector factories.
 */
package com.gardarel.authentication;

import com.gardarel.authentication.login.EmailLoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthenticationDaggerModule_Login.EmailLoginFragmentSubcomponent.class)
public abstract class AuthenticationDaggerModule_Login {
  /**
   * Private so the module is never instantiated; Dagger reads only its annotations.
   */
  private AuthenticationDaggerModule_Login() {}

  @Binds
  @IntoMap
  @ClassKey(EmailLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmailLoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EmailLoginFragmentSubcomponent extends AndroidInjector<EmailLoginFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EmailLoginFragment> {}
  }
}
