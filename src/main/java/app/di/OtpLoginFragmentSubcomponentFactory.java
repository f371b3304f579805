package app.di;

import app.injection.MembersInjector;
import com.gardarel.authentication.login.otp.OtpLoginFragment;

/**
 * Each create call returns a new injector. Any argument that is not an OtpLoginFragment fails the
 * cast.
 */
public final class OtpLoginFragmentSubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public OtpLoginFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((OtpLoginFragment) instance).getClass();
    // The instance is checked but not retained. Only the component is kept.
    return new OtpLoginFragmentInjector(component);
  }
}
