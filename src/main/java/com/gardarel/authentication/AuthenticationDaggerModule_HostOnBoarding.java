/*
 * Declares a subcomponent that injects HostOnboardingFragment and binds its factory into
 * Dagger-Android's class-keyed map of injector factories, so the fragment can be injected by its
 * class.
 */
package com.gardarel.authentication;

import com.gardarel.authentication.onboarding.HostOnboardingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthenticationDaggerModule_HostOnBoarding.HostOnboardingFragmentSubcomponent.class)
public abstract class AuthenticationDaggerModule_HostOnBoarding {
  private AuthenticationDaggerModule_HostOnBoarding() {}

  @Binds
  @IntoMap
  @ClassKey(HostOnboardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HostOnboardingFragmentSubcomponent.Factory builder);

  /**
   * As a subcomponent it is a child of whichever component installs this module, so the fragment
   * can receive that parent's bindings as well as its own.
   */
  @Subcomponent
  public interface HostOnboardingFragmentSubcomponent extends AndroidInjector<HostOnboardingFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HostOnboardingFragment> {}
  }
}
