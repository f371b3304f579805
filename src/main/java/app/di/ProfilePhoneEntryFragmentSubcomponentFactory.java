/*
 * Type-checks create's argument as a ProfilePhoneEntryFragment and returns a new
 * ProfilePhoneEntryFragmentMembersInjector over the same component. The fragment is not stored.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryFragment;

public final class ProfilePhoneEntryFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public ProfilePhoneEntryFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // throws on a null instance
    ((ProfilePhoneEntryFragment) instance).getClass();
    // Reached only after the cast above accepts the argument.
    return new ProfilePhoneEntryFragmentMembersInjector(component);
  }
}
