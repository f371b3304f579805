/*
 * Turns a SignupConfirmationFragment seed into a new SignupConfirmationMembersInjector over the
 * same component. Another type throws ClassCastException and null throws NullPointerException, so
 * a bad seed gets no injector.
 */
package app.di;

import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class SignupConfirmationInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public SignupConfirmationInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    ((SignupConfirmationFragment) instance).getClass();
    return new SignupConfirmationMembersInjector(component);
  }
}
