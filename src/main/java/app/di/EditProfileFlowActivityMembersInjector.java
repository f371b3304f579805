package app.di;

import app.injection.MembersInjector;
import com.gardarel.profile.edit.flow.EditProfileFlowActivity;

public final class EditProfileFlowActivityMembersInjector implements MembersInjector {
  public final AppComponent component;

  public EditProfileFlowActivityMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails the cast. A null passes it, but viewModelFactory.get() still runs
    // before the field write throws NullPointerException.
    EditProfileFlowActivity injectableInstance = (EditProfileFlowActivity) instance;
    final AppComponent component = this.component;
    injectableInstance.factory = component.viewModelFactory.get();
    injectableInstance.helper = component.appConfig.get();
  }
}
