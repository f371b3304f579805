/*
 * Sets the single logger field of a ProfilePhoneEntryFragment from the component's logger
 * provider, with one get per inject call.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryFragment;

public final class ProfilePhoneEntryFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public ProfilePhoneEntryFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // A null passes this cast and throws NullPointerException at the write below, after
    // logger.get() has run.
    ProfilePhoneEntryFragment injectableInstance = (ProfilePhoneEntryFragment) instance;
    injectableInstance.logger = this.component.logger.get();
  }
}
