/*
 * Fills an LQTypeFragment's fields from five of the component's providers and reads each provider
 * again on every inject call.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.type.LQTypeFragment;

public final class LQTypeFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public LQTypeFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    LQTypeFragment target = (LQTypeFragment) instance;
    // Field and provider names differ here: analyticsTracker takes appCoordinator, eventTracker
    // takes logger and featureFlags takes remoteConfigRepository.
    target.analyticsTracker = component.appCoordinator.get();
    target.factory = component.viewModelFactory.get();
    target.eventTracker = component.logger.get();
    target.listingRepository = component.listingRepository.get();
    target.featureFlags = component.remoteConfigRepository.get();
  }
}
