/*
 * Fills a ReferralV3EmailPreviewActivity's four fields from the component's providers in the order
 * written, and also asks two providers whose values are dropped.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.referralv3.emailpreview.ReferralV3EmailPreviewActivity;

public final class ReferralV3EmailPreviewActivityInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public ReferralV3EmailPreviewActivityInjector(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    injectReferralV3EmailPreviewActivity((ReferralV3EmailPreviewActivity) obj);
  }

  private void injectReferralV3EmailPreviewActivity(ReferralV3EmailPreviewActivity instance) {
    // presenterFactory is filled from the appConfig provider, and navigator from appCoordinator.
    instance.presenterFactory = component.appConfig.get();
    instance.navigator = component.appCoordinator.get();
    // Resolved bindings that are not kept on the activity.
    component.urlBuilder.get();
    component.remoteConfigRepository.get();
    // The view-model factory and logger are set after the two dropped lookups, so those providers
    // are asked first.
    instance.factory = component.viewModelFactory.get();
    instance.logger = component.logger.get();
  }
}
