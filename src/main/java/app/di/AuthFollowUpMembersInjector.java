/*
 * Assigns eight fields of an auth follow-up fragment, each from its own provider on the component.
 */
package app.di;

import com.gardarel.authentication.followup.AuthFollowUpFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

/**
 * Fills the screen's fields from the component's providers, in written order; each inject asks
 * every provider again.
 */
public final class AuthFollowUpMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public AuthFollowUpMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object obj) {
    // A wrong type fails this cast with ClassCastException before any field is set.
    AuthFollowUpFragment instance = (AuthFollowUpFragment) obj;
    instance.authRepository = component.authRepository.get();
    instance.logger = component.logger.get();
    instance.factory = component.viewModelFactory.get();
    instance.appCoordinator = component.appCoordinator.get();
    instance.sessionManager = component.sessionManager.get();
    // Field and provider names differ here: store takes the user preferences provider's value, and
    // neighborURLHelper below takes the url builder's.
    instance.store = component.userPreferences.get();
    instance.userRepository = component.userRepository.get();
    instance.neighborURLHelper = component.urlBuilder.get();
  }
}
