/*
 * Type-checks the given HostOnboardingFragment and returns a new HostOnboardingFragmentInjector
 * over the same component.
 */
package app.di;

import com.gardarel.authentication.onboarding.HostOnboardingFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class HostOnboardingFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public HostOnboardingFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    ((HostOnboardingFragment) instance).getClass();
    // Only reached when the cast and null check pass; null throws NullPointerException and other
    // types throw ClassCastException.
    return new HostOnboardingFragmentInjector(component);
  }
}
