/*
 * Implements the app's MembersInjector.SubcomponentFactory. It checks that the argument is a
 * ProfileTabFragment, then returns a new ProfileTabFragmentInjector over the AppComponent.
 */
package app.di;

import app.injection.MembersInjector;
import com.gardarel.profile.tab.ProfileTabFragment;

public final class ProfileTabFragmentSubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public ProfileTabFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((ProfileTabFragment) instance).getClass();
    // The fragment is checked, not stored.
    return new ProfileTabFragmentInjector(component);
  }
}
