/*
 * Wires the email login fragment to nine component providers, many under field names that differ
 * from the provider names.
 */
package app.di;

import com.gardarel.authentication.login.email.EmailLoginFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

/**
 * Fills the screen's fields from the component's providers, in written order; each inject asks
 * every provider again.
 */
public final class EmailLoginFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public EmailLoginFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object obj) {
    EmailLoginFragment instance = (EmailLoginFragment) obj;
    instance.factory = component.viewModelFactory.get();
    // Pairs to keep when editing: the coordinator goes to navigator, the auth repository to
    // authRouter, the session manager to sharedRouter, app config to debugSettings, the ad-id
    // fetcher to resourceProvider, and remote config to sessionFlow.
    instance.navigator = component.appCoordinator.get();
    instance.authRouter = component.authRepository.get();
    instance.sharedRouter = component.sessionManager.get();
    instance.logger = component.logger.get();
    instance.debugSettings = component.appConfig.get();
    instance.resourceProvider = component.adIdFetcher.get();
    instance.userRepository = component.userRepository.get();
    instance.sessionFlow = component.remoteConfigRepository.get();
  }
}
