package app.di;

import app.injection.MembersInjector;
import com.gardarel.profile.edit.notificationprefrences.NotificationPreferencesActivity;

public final class NotificationPreferencesActivityMembersInjector implements MembersInjector {
  public final AppComponent component;

  public NotificationPreferencesActivityMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails the cast. The component is read once, and the four get() calls then run
    // in order, so a throwing provider leaves the later fields unset.
    NotificationPreferencesActivity injectableInstance = (NotificationPreferencesActivity) instance;
    final AppComponent component = this.component;
    injectableInstance.appCoordinator = component.appCoordinator.get();
    injectableInstance.appConfig = component.appConfig.get();
    injectableInstance.viewModelFactory = component.viewModelFactory.get();
    injectableInstance.logger = component.logger.get();
  }
}
