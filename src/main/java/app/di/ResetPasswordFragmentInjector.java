/*
 * Wires a ResetPasswordFragment's seven dependencies, from coordinator to auth repository, out of
 * the shared component.
 */
package app.di;

import com.gardarel.authentication.passwordreset.ResetPasswordFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

/**
 * Fills the screen's fields from the component's providers, in written order; each inject asks
 * every provider again.
 */
public final class ResetPasswordFragmentInjector implements AndroidInjector {
  /**
   * Read on every inject; set once in the constructor.
   */
  public final DaggerNeighborAppComponent component;

  public ResetPasswordFragmentInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object obj) {
    // Any other type throws ClassCastException before a field is set.
    ResetPasswordFragment instance = (ResetPasswordFragment) obj;
    // navigator is filled from the appCoordinator provider.
    instance.navigator = component.appCoordinator.get();
    instance.factory = component.viewModelFactory.get();
    // adIdProvider comes from adIdFetcher.
    instance.adIdProvider = component.adIdFetcher.get();
    // session is filled from sessionManager.
    instance.session = component.sessionManager.get();
    instance.logger = component.logger.get();
    instance.config = component.appConfig.get();
    instance.authRepository = component.authRepository.get();
  }
}
