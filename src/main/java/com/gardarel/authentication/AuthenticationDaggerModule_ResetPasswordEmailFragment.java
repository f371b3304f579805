/*
 * Binds an injector factory for ForgotPasswordEmailEntryFragment, a type in this same package,
 * into Dagger-Android's class-keyed map, using a nested subcomponent that injects that fragment.
 */
package com.gardarel.authentication;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthenticationDaggerModule_ResetPasswordEmailFragment.ForgotPasswordEmailEntryFragmentSubcomponent.class)
public abstract class AuthenticationDaggerModule_ResetPasswordEmailFragment {
  private AuthenticationDaggerModule_ResetPasswordEmailFragment() {}

  /**
   * The map key is ForgotPasswordEmailEntryFragment, so it is that class, not a name taken from
   * this module, that lookups must use.
   */
  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordEmailEntryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordEmailEntryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ForgotPasswordEmailEntryFragmentSubcomponent extends AndroidInjector<ForgotPasswordEmailEntryFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ForgotPasswordEmailEntryFragment> {}
  }
}
