package app.di;

import app.injection.MembersInjector;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity;

public final class EditPrivateProfileActivityMembersInjector implements MembersInjector {
  public final AppComponent component;

  public EditPrivateProfileActivityMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails the cast. A null passes it, but appConfig.get() still runs before the
    // first field write throws NullPointerException.
    EditPrivateProfileActivity injectableInstance = (EditPrivateProfileActivity) instance;
    final AppComponent component = this.component;
    // The fields are filled in the order written, so a throwing provider leaves every field after
    // it unset.
    injectableInstance.appConfig = component.appConfig.get();
    injectableInstance.viewModelFactory = component.viewModelFactory.get();
    injectableInstance.logger = component.logger.get();
    injectableInstance.appCoordinator = component.appCoordinator.get();
    injectableInstance.personaHelper = component.personaHelper.get();
  }
}
