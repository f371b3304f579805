/*
 * Supplies the resend-verification fragment with its coordinator, view model factory, auth,
 * session, logger, config, ad-id, user and remote config dependencies.
 */
package app.di;

import com.gardarel.authentication.ResendVerificationEmailFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

/**
 * Fills the screen's fields from the component's providers, in written order; each inject asks
 * every provider again.
 */
public final class ResendVerificationEmailFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public ResendVerificationEmailFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object obj) {
    // Other types fail here, before any provider is asked.
    ResendVerificationEmailFragment instance = (ResendVerificationEmailFragment) obj;
    instance.appCoordinator = component.appCoordinator.get();
    instance.viewModelFactory = component.viewModelFactory.get();
    instance.authRepository = component.authRepository.get();
    instance.sessionManager = component.sessionManager.get();
    instance.logger = component.logger.get();
    instance.appConfig = component.appConfig.get();
    // The ad-id fetcher fills the field adIdProvider. The order matches the create-account
    // injector except that the view model factory comes second and the session manager earlier.
    instance.adIdProvider = component.adIdFetcher.get();
    instance.userRepository = component.userRepository.get();
    instance.remoteConfigRepository = component.remoteConfigRepository.get();
  }
}
