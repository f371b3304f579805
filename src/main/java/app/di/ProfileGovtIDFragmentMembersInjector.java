package app.di;

import app.injection.MembersInjector;
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment;

/**
 * Sets two fields of a ProfileGovtIDFragment. Any other type fails the cast with
 * ClassCastException.
 */
public final class ProfileGovtIDFragmentMembersInjector implements MembersInjector {
  public final AppComponent component;

  public ProfileGovtIDFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    ProfileGovtIDFragment injectableInstance = (ProfileGovtIDFragment) instance;
    final AppComponent component = this.component;
    injectableInstance.stateHolder = component.personaHelper.get();
    injectableInstance.logger = component.logger.get();
  }
}
