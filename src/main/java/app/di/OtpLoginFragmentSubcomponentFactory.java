/*
 * Returns a new OtpLoginFragmentInjector over this factory's component once the argument passes as
 * an OtpLoginFragment.
 */
package app.di;

import com.gardarel.authentication.login.otp.OtpLoginFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class OtpLoginFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public OtpLoginFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    ((OtpLoginFragment) instance).getClass();
    // The cast above throws for other types, and getClass throws NullPointerException for null.
    return new OtpLoginFragmentInjector(component);
  }
}
