package app.di;

import app.injection.MembersInjector;
import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryFragment;

public final class ProfilePhoneEntryFragmentMembersInjector implements MembersInjector {
  public final AppComponent component;

  public ProfilePhoneEntryFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails this cast. A null passes it and then throws NullPointerException at the
    // logger field write.
    ProfilePhoneEntryFragment injectableInstance = (ProfilePhoneEntryFragment) instance;
    final AppComponent component = this.component;
    injectableInstance.logger = component.logger.get();
  }
}
