package app.di;

import com.gardarel.authentication.onboarding.HostOnboardingFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

/**
 * Fills the screen's fields from the component's providers, in written order; each inject asks
 * every provider again.
 */
public final class HostOnboardingFragmentInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public HostOnboardingFragmentInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object obj) {
    HostOnboardingFragment instance = (HostOnboardingFragment) obj;
    instance.logger = component.logger.get();
  }
}
