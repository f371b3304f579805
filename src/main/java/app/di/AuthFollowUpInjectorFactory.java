/*
 * Checks that the argument is a non-null auth follow-up fragment and returns a new members
 * injector that shares this factory's component.
 */
package app.di;

import com.gardarel.authentication.followup.AuthFollowUpFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class AuthFollowUpInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public AuthFollowUpInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    ((AuthFollowUpFragment) instance).getClass();
    // Every call returns a separate injector; none is cached.
    return new AuthFollowUpMembersInjector(component);
  }
}
