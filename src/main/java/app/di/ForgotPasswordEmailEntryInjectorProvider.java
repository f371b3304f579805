/*
 * Produces injectors for ForgotPasswordEmailEntryFragment. create accepts only a non-null instance
 * of that class and returns a new members injector that shares this factory's component.
 */
package app.di;

import com.gardarel.authentication.ForgotPasswordEmailEntryFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ForgotPasswordEmailEntryInjectorProvider implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public ForgotPasswordEmailEntryInjectorProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    ((ForgotPasswordEmailEntryFragment) instance).getClass();
    // The seed is not stored; the injector gets its target later, through inject.
    return new ForgotPasswordEmailEntryMembersInjector(component);
  }
}
