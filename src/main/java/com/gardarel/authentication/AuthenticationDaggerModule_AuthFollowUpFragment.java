/*
 * Adds AuthFollowUpFragment to Dagger-Android's class-keyed map of injector factories by declaring
 * a subcomponent for it and binding that subcomponent's factory into the map.
 */
package com.gardarel.authentication;

import com.gardarel.authentication.followup.AuthFollowUpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthenticationDaggerModule_AuthFollowUpFragment.AuthFollowUpFragmentSubcomponent.class)
public abstract class AuthenticationDaggerModule_AuthFollowUpFragment {
  private AuthenticationDaggerModule_AuthFollowUpFragment() {}

  /**
   * The method has no body; Dagger maps the factory parameter to the entry, and a second binding
   * under the same class key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(AuthFollowUpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFollowUpFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AuthFollowUpFragmentSubcomponent extends AndroidInjector<AuthFollowUpFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AuthFollowUpFragment> {}
  }
}
