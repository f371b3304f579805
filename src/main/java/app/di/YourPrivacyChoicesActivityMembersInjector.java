/*
 * Fills four fields of a YourPrivacyChoicesActivity from DaggerNeighborAppComponent providers,
 * with one get each per inject, in the order written.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.yourprivacychoices.YourPrivacyChoicesActivity;

public final class YourPrivacyChoicesActivityMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public YourPrivacyChoicesActivityMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Other types throw ClassCastException. A null throws NullPointerException only after
    // doNotShareChecker.get() has run.
    YourPrivacyChoicesActivity injectableInstance = (YourPrivacyChoicesActivity) instance;
    final DaggerNeighborAppComponent component = this.component;
    injectableInstance.privacyRepository = component.doNotShareChecker.get();
    injectableInstance.logger = component.logger.get();
    injectableInstance.neighborUrlHelper = component.urlBuilder.get();
    // Stays unset if an earlier get throws.
    injectableInstance.appCoordinator = component.appCoordinator.get();
  }
}
