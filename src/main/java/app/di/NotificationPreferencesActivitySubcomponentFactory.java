package app.di;

import app.injection.MembersInjector;
import com.gardarel.profile.edit.notificationprefrences.NotificationPreferencesActivity;

/**
 * Each create call returns a new injector. Passing anything other than a
 * NotificationPreferencesActivity fails the cast with ClassCastException.
 */
public final class NotificationPreferencesActivitySubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public NotificationPreferencesActivitySubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((NotificationPreferencesActivity) instance).getClass();
    // The instance is only checked, never stored. The injector keeps just the component.
    return new NotificationPreferencesActivityMembersInjector(component);
  }
}
