/*
 * Registers InitialRoleSelectionFragment with Dagger-Android: a nested subcomponent injects that
 * fragment, and its factory is bound into the map of injector factories under the fragment's
 * class.
 */
package com.gardarel.authentication;

import com.gardarel.authentication.user_type.InitialRoleSelectionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthenticationDaggerModule_InitialRoleSelection.InitialRoleSelectionFragmentSubcomponent.class)
public abstract class AuthenticationDaggerModule_InitialRoleSelection {
  private AuthenticationDaggerModule_InitialRoleSelection() {}

  /**
   * The return type is AndroidInjector.Factory<?> so factories for different types can share one
   * map; the class key, not the generic type, selects which entry a lookup gets.
   */
  @Binds
  @IntoMap
  @ClassKey(InitialRoleSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InitialRoleSelectionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InitialRoleSelectionFragmentSubcomponent extends AndroidInjector<InitialRoleSelectionFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InitialRoleSelectionFragment> {}
  }
}
