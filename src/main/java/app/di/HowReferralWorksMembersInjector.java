/*
 * Copies provider values into a HowReferralWorksActivity, fetching each one afresh from the
 * component on every inject call.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.referral.howitworks.HowReferralWorksActivity;

public final class HowReferralWorksMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public HowReferralWorksMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // An argument that is not a HowReferralWorksActivity throws ClassCastException before any
    // field is assigned.
    HowReferralWorksActivity target = (HowReferralWorksActivity) instance;
    // The field named appNavigator is filled from the appConfig provider.
    target.appNavigator = component.appConfig.get();
    target.appCoordinator = component.appCoordinator.get();
    component.urlBuilder.get();
    component.remoteConfigRepository.get();
    target.factory = component.viewModelFactory.get();
    target.logger = component.logger.get();
  }
}
