/*
 * Fills eight fields of an LQPriceFragment. Seven come from DaggerNeighborAppComponent providers,
 * one get each per inject in the order written, and one comes from a directly constructed
 * LazyDispatchers.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import animation.LazyDispatchers;
import dagger.android.AndroidInjector;
import com.gardarel.listings.questionnaire.price.LQPriceFragment;

public final class LQPriceFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public LQPriceFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Other types throw ClassCastException. A null throws NullPointerException only after
    // appCoordinator.get() has run.
    LQPriceFragment injectableInstance = (LQPriceFragment) instance;
    final DaggerNeighborAppComponent component = this.component;
    injectableInstance.priceService = component.appCoordinator.get();
    injectableInstance.factory = component.viewModelFactory.get();
    injectableInstance.analyticsTracker = component.userPreferences.get();
    injectableInstance.navigator = component.logger.get();
    injectableInstance.listingRepository = component.listingRepository.get();
    injectableInstance.userRepository = component.userRepository.get();
    // This value does not come from a provider, so every inject call creates a new
    // LazyDispatchers.
    injectableInstance.localization = new LazyDispatchers();
    injectableInstance.resourceProvider = component.remoteConfigRepository.get();
  }
}
