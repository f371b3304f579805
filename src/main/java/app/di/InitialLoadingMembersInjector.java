/*
 * Fills three fields of an InitialLoadingFragment from the component's providers and reads each
 * provider again on every inject call.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.earnings.InitialLoadingFragment;

public final class InitialLoadingMembersInjector implements AndroidInjector<Object> {
  public final DaggerNeighborAppComponent component;

  public InitialLoadingMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    InitialLoadingFragment target = (InitialLoadingFragment) instance;
    target.userRepository = component.userRepository.get();
    // The tracker field takes the appCoordinator provider's value.
    target.tracker = component.appCoordinator.get();
    target.appConfig = component.appConfig.get();
  }
}
