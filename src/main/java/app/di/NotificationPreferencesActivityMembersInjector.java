/*
 * Fills four fields of a NotificationPreferencesActivity from DaggerNeighborAppComponent
 * providers, calling each provider once per inject in the order written.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.edit.notificationprefrences.NotificationPreferencesActivity;

public final class NotificationPreferencesActivityMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public NotificationPreferencesActivityMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Other types throw ClassCastException. A null throws NullPointerException only after
    // appCoordinator.get() has run.
    NotificationPreferencesActivity injectableInstance = (NotificationPreferencesActivity) instance;
    final DaggerNeighborAppComponent component = this.component;
    injectableInstance.appCoordinator = component.appCoordinator.get();
    injectableInstance.appConfig = component.appConfig.get();
    injectableInstance.factory = component.viewModelFactory.get();
    // Stays unset if any earlier get throws.
    injectableInstance.logger = component.logger.get();
  }
}
