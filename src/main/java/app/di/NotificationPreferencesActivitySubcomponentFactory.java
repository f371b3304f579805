/*
 * Checks that create's argument is a NotificationPreferencesActivity and returns a new
 * NotificationPreferencesActivityMembersInjector sharing this factory's component. The activity is
 * not kept.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.edit.notificationprefrences.NotificationPreferencesActivity;

public final class NotificationPreferencesActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public NotificationPreferencesActivitySubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // throws on a null instance
    ((NotificationPreferencesActivity) instance).getClass();
    // A wrong type fails the cast above with ClassCastException before any injector is built.
    return new NotificationPreferencesActivityMembersInjector(component);
  }
}
