/*
 * Lets AuthProviderSelectionFragment be injected through Dagger-Android: the nested subcomponent
 * injects that fragment type, and its factory is placed in the map of injector factories under the
 * fragment's class.
 */
package com.gardarel.authentication;

import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthenticationDaggerModule_AuthProvider.AuthProviderSelectionFragmentSubcomponent.class)
public abstract class AuthenticationDaggerModule_AuthProvider {
  /**
   * The private constructor keeps the module from being instantiated; Dagger reads only its
   * annotations and abstract bindings.
   */
  private AuthenticationDaggerModule_AuthProvider() {}

  @Binds
  @IntoMap
  @ClassKey(AuthProviderSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthProviderSelectionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AuthProviderSelectionFragmentSubcomponent extends AndroidInjector<AuthProviderSelectionFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AuthProviderSelectionFragment> {}
  }
}
