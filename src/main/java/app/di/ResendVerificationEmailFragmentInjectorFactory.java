/*
 * Creates the members injector for ResendVerificationEmailFragment, sharing this factory's
 * component.
 */
package app.di;

import com.gardarel.authentication.ResendVerificationEmailFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ResendVerificationEmailFragmentInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public ResendVerificationEmailFragmentInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  /**
   * The throwaway cast rejects other types and getClass rejects null. A new injector comes back on
   * each call.
   */
  @Override
  public AndroidInjector create(Object instance) {
    ((ResendVerificationEmailFragment) instance).getClass();
    return new ResendVerificationEmailFragmentMembersInjector(component);
  }
}
