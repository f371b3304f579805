/*
 * Returns a new ResetPasswordFragmentInjector over this factory's component once the argument
 * passes as a ResetPasswordFragment.
 */
package app.di;

import com.gardarel.authentication.passwordreset.ResetPasswordFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ResetPasswordFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public ResetPasswordFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    ((ResetPasswordFragment) instance).getClass();
    // The cast above throws for other types, and getClass throws NullPointerException for null.
    return new ResetPasswordFragmentInjector(component);
  }
}
