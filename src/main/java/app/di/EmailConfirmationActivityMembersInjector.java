/*
 * Gives the email confirmation activity its auth and user repositories, coordinator, app config
 * and session manager.
 */
package app.di;

import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

/**
 * Fills the screen's fields from the component's providers, in written order; each inject asks
 * every provider again.
 */
public final class EmailConfirmationActivityMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public EmailConfirmationActivityMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object obj) {
    // A wrong type fails here, before any repository is fetched.
    EmailConfirmationActivity instance = (EmailConfirmationActivity) obj;
    // The fields use the short names authRepo and userRepo for the component's authRepository and
    // userRepository.
    instance.authRepo = component.authRepository.get();
    instance.userRepo = component.userRepository.get();
    instance.appCoordinator = component.appCoordinator.get();
    instance.appConfig = component.appConfig.get();
    instance.sessionManager = component.sessionManager.get();
  }
}
