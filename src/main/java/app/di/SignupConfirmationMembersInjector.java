package app.di;

import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment;

public final class SignupConfirmationMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public SignupConfirmationMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Sets only the logger; any other instance type throws ClassCastException.
   */
  @Override
  public void b(Object instance) {
    SignupConfirmationFragment target = (SignupConfirmationFragment) instance;
    target.logger = component.loggerProvider.get();
  }
}
