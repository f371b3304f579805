/*
 * Sets the dependencies of an AuthProviderSelectionFragment, nine fields in all. Eight come
 * straight from provider fields on the component, and one helper is constructed during inject.
 */
package app.di;

import auth.ui.FacebookAuthHelper;
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment;
import com.gardarel.authentication.session.FacebookLoginManagerProvider;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

/**
 * Fills the screen's fields from the component's providers, in written order; each inject asks
 * every provider again.
 */
public final class AuthProviderSelectionMembersInjector implements AndroidInjector {
  /**
   * Source of every provider read in inject; it is fixed at construction and shared with the
   * factory that created this injector.
   */
  public final DaggerNeighborAppComponent component;

  public AuthProviderSelectionMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object obj) {
    // If the argument is not this fragment type, the cast throws ClassCastException before any
    // field is written.
    AuthProviderSelectionFragment instance = (AuthProviderSelectionFragment) obj;
    instance.environment = component.environment.get();
    instance.logger = component.logger.get();
    instance.appCoordinator = component.appCoordinator.get();
    // The Facebook helper is built new on each inject from the auth repository, session manager,
    // logger and a fresh FacebookLoginManagerProvider. Its repository and logger come from their
    // own get calls, separate from the calls for the fragment's fields.
    instance.facebookAuthHelper = new FacebookAuthHelper(component.authRepository.get(), component.sessionManager.get(), component.logger.get(), new FacebookLoginManagerProvider());
    instance.authRepository = component.authRepository.get();
    instance.adIdProvider = component.adIdFetcher.get();
    instance.neighborURLHelper = component.urlBuilder.get();
    instance.remoteConfigRepository = component.remoteConfigRepository.get();
    instance.factory = component.viewModelFactory.get();
  }
}
