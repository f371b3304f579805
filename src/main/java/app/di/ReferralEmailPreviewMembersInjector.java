/*
 * Fills a ReferralEmailPreviewActivity from the component's providers. Nothing is kept between
 * calls, so each inject reads every provider again, and two activities injected by one instance
 * may receive different values if a provider returns new objects.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.referral.emailpreview.ReferralEmailPreviewActivity;

public final class ReferralEmailPreviewMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public ReferralEmailPreviewMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  /**
   * A non-ReferralEmailPreviewActivity throws ClassCastException first; settings, navigator, factory
   * and logger are then assigned in that order.
   */
  @Override
  public void inject(Object instance) {
    ReferralEmailPreviewActivity target = (ReferralEmailPreviewActivity) instance;
    // The settings field takes the appConfig provider's value, and navigator takes the
    // appCoordinator provider's value.
    target.settings = component.appConfig.get();
    target.navigator = component.appCoordinator.get();
    component.urlBuilder.get();
    component.remoteConfigRepository.get();
    target.factory = component.viewModelFactory.get();
    target.logger = component.logger.get();
  }
}
