/*
 * Declares a subcomponent whose AndroidInjector fills a CreateAccountFragment's fields and binds
 * that subcomponent's factory into the class-keyed map of injector factories, so the fragment can
 * be injected by class.
 */
package com.gardarel.authentication;

import com.gardarel.authentication.create_account.CreateAccountFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthenticationDaggerModule_CreateAccount.CreateAccountFragmentSubcomponent.class)
public abstract class AuthenticationDaggerModule_CreateAccount {
  private AuthenticationDaggerModule_CreateAccount() {}

  @Binds
  @IntoMap
  @ClassKey(CreateAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateAccountFragmentSubcomponent.Factory builder);

  /**
   * Extending AndroidInjector gives the subcomponent its inject method; its Factory takes the
   * fragment instance and returns an injector for it.
   */
  @Subcomponent
  public interface CreateAccountFragmentSubcomponent extends AndroidInjector<CreateAccountFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CreateAccountFragment> {}
  }
}
