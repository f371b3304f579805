/*
 * Registers SignupConfirmationFragment with Dagger-Android: the nested subcomponent injects that
 * fragment, and its factory goes into the class-keyed map of injector factories so injection can
 * be looked up by class.
 */
package com.gardarel.authentication;

import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthenticationDaggerModule_SignupConfirmationFragment.SignupConfirmationFragmentSubcomponent.class)
public abstract class AuthenticationDaggerModule_SignupConfirmationFragment {
  private AuthenticationDaggerModule_SignupConfirmationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SignupConfirmationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignupConfirmationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupConfirmationFragmentSubcomponent extends AndroidInjector<SignupConfirmationFragment> {
    /**
     * Dagger implements this factory interface; its create method takes the fragment instance and
     * returns an injector for it.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignupConfirmationFragment> {}
  }
}
