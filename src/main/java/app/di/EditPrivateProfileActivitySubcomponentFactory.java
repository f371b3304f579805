package app.di;

import app.injection.MembersInjector;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity;

/**
 * Each create returns a new injector. A wrong type fails the cast, and a null fails the check
 * below.
 */
public final class EditPrivateProfileActivitySubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public EditPrivateProfileActivitySubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((EditPrivateProfileActivity) instance).getClass();
    // The instance is checked but not passed on. Only the component is kept.
    return new EditPrivateProfileActivityMembersInjector(component);
  }
}
