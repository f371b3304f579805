package app.di;

import app.injection.MembersInjector;
import com.gardarel.profile.edit.flow.EditProfileFlowActivity;

/**
 * Each create call returns a new injector. An argument that is not an EditProfileFlowActivity
 * fails the cast.
 */
public final class EditProfileFlowActivitySubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public EditProfileFlowActivitySubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((EditProfileFlowActivity) instance).getClass();
    // The instance is only checked, never stored. The injector keeps just the component.
    return new EditProfileFlowActivityMembersInjector(component);
  }
}
