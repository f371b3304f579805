/*
 * Type-checks the argument as an EditProfileFlowActivity and returns a new
 * EditProfileFlowActivityMembersInjector over the same component. The activity is not stored.
 */
package app.di;

import com.gardarel.profile.edit.flow.EditProfileFlowActivity;

import di.DaggerNeighborAppComponent;

public final class EditProfileFlowActivitySubcomponentFactory implements dagger.android.AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public EditProfileFlowActivitySubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    // throws on a null instance
    ((EditProfileFlowActivity) instance).getClass();
    // Reached only after both the cast and the getClass check pass.
    return new EditProfileFlowActivityMembersInjector(component);
  }
}
