package app.di;

import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

/**
 * Fills the screen's fields from the component's providers, in written order; each inject asks
 * every provider again.
 */
public final class SignupConfirmationMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public SignupConfirmationMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object obj) {
    SignupConfirmationFragment instance = (SignupConfirmationFragment) obj;
    instance.logger = component.logger.get();
  }
}
