/*
 * Populates nine dependency fields of a ForgotPasswordEmailEntryFragment, each taken directly from
 * a provider on the component. No objects are constructed here, so the result depends entirely on
 * what those providers return.
 */
package app.di;

import com.gardarel.authentication.ForgotPasswordEmailEntryFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

/**
 * Fills the screen's fields from the component's providers, in written order; each inject asks
 * every provider again.
 */
public final class ForgotPasswordEmailEntryMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public ForgotPasswordEmailEntryMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object obj) {
    // A non-matching argument throws ClassCastException before any assignment runs.
    ForgotPasswordEmailEntryFragment instance = (ForgotPasswordEmailEntryFragment) obj;
    instance.appCoordinator = component.appCoordinator.get();
    instance.viewModelFactory = component.viewModelFactory.get();
    instance.authRepository = component.authRepository.get();
    instance.appConfig = component.appConfig.get();
    instance.userRepository = component.userRepository.get();
    instance.logger = component.logger.get();
    instance.sessionManager = component.sessionManager.get();
    // adIdProvider is filled from the component's adIdFetcher provider, the same source the auth
    // provider selection injector uses for its field of that name.
    instance.adIdProvider = component.adIdFetcher.get();
    instance.remoteConfigRepository = component.remoteConfigRepository.get();
  }
}
