/*
 * Checks that create's argument is an EditPrivateProfileActivity and returns a new
 * EditPrivateProfileActivityMembersInjector sharing this factory's component. The activity itself
 * is not kept.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity;

public final class EditPrivateProfileActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public EditPrivateProfileActivitySubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // throws on a null instance
    ((EditPrivateProfileActivity) instance).getClass();
    // A wrong type fails the cast above with ClassCastException before any injector exists.
    return new EditPrivateProfileActivityMembersInjector(component);
  }
}
