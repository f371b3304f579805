/*
 * Fills an LQAddressFragment's four fields from the component's providers in the order written,
 * calling each provider once per inject.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.listings.questionnaire.address.LQAddressFragment;

public final class LQAddressFragmentInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public LQAddressFragmentInjector(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    injectLQAddressFragment((LQAddressFragment) obj);
  }

  private void injectLQAddressFragment(LQAddressFragment instance) {
    instance.navigator = component.appCoordinator.get();
    instance.factory = component.viewModelFactory.get();
    // The tracker field is filled from the userPreferences provider.
    instance.tracker = component.userPreferences.get();
    instance.logger = component.logger.get();
  }
}
