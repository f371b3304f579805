/*
 * Fills a ReferralActivity's fields from the component's providers, fetching each value anew on
 * every inject call.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.referral.ReferralActivity;

public final class ReferralMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public ReferralMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // An argument that is not a ReferralActivity throws ClassCastException before any field is
    // assigned.
    ReferralActivity target = (ReferralActivity) instance;
    // The referralTracker field takes the appConfig provider's value.
    target.referralTracker = component.appConfig.get();
    component.urlBuilder.get();
    target.factory = component.viewModelFactory.get();
    target.appCoordinator = component.appCoordinator.get();
    target.logger = component.logger.get();
  }
}
