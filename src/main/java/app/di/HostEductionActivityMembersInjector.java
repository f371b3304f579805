/*
 * Fills six fields of a HostEductionActivity from the matching DaggerNeighborAppComponent
 * providers, calling each provider once per inject in the order written.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.profile.garrevik.videolist.HostEductionActivity;

public final class HostEductionActivityMembersInjector implements AndroidInjector<Object> {
  public final DaggerNeighborAppComponent component;

  public HostEductionActivityMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Other types throw ClassCastException. A null throws NullPointerException only after
    // userRepository.get() has run.
    HostEductionActivity injectableInstance = (HostEductionActivity) instance;
    // A throwing get stops the sequence, so the later fields keep their previous values.
    final DaggerNeighborAppComponent component = this.component;
    injectableInstance.userRepository = component.userRepository.get();
    injectableInstance.listingRepository = component.listingRepository.get();
    injectableInstance.appCoordinator = component.appCoordinator.get();
    injectableInstance.neighborUrlHelper = component.urlBuilder.get();
    injectableInstance.sessionManager = component.sessionManager.get();
    injectableInstance.logger = component.logger.get();
  }
}
