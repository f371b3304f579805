/*
 * Declares a subcomponent that injects AuthActivity and binds its factory into Dagger-Android's
 * map of injector factories, keyed by the AuthActivity class, so a lookup by that class finds this
 * factory.
 */
package com.gardarel.authentication;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthenticationDaggerModule_Auth.AuthActivitySubcomponent.class)
public abstract class AuthenticationDaggerModule_Auth {
  private AuthenticationDaggerModule_Auth() {}

  @Binds
  @IntoMap
  @ClassKey(AuthActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AuthActivity> {}
  }
}
