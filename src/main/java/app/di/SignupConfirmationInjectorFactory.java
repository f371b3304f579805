package app.di;

import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment;

public final class SignupConfirmationInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public SignupConfirmationInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Validates that the seed is a non-null SignupConfirmationFragment before returning a new
   * injector.
   */
  @Override
  public p20.a_2 a(Object seedInstance) {
    ((SignupConfirmationFragment) seedInstance).getClass();
    return new SignupConfirmationMembersInjector(component);
  }
}
