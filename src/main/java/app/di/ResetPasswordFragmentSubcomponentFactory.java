package app.di;

import app.injection.MembersInjector;
import com.gardarel.authentication.passwordreset.ResetPasswordFragment;

/**
 * Each create call returns a new injector. An argument that is not a ResetPasswordFragment fails
 * the cast.
 */
public final class ResetPasswordFragmentSubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public ResetPasswordFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((ResetPasswordFragment) instance).getClass();
    // The instance is checked but not retained. Only the component travels with the injector.
    return new ResetPasswordFragmentInjector(component);
  }
}
