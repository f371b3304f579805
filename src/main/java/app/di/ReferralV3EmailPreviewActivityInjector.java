package app.di;

import injection.Injector;
import com.gardarel.referralv3.emailpreview.ReferralV3EmailPreviewActivity;

public final class ReferralV3EmailPreviewActivityInjector implements Injector {
  public final AppComponent component;

  public ReferralV3EmailPreviewActivityInjector(AppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException for any type other than ReferralV3EmailPreviewActivity.
    injectReferralV3EmailPreviewActivity((ReferralV3EmailPreviewActivity) obj);
  }

  private void injectReferralV3EmailPreviewActivity(ReferralV3EmailPreviewActivity instance) {
    instance.presenterFactory = component.analytics.get();
    instance.appCoordinator = component.appCoordinator.get();
    // Resolved bindings that are not kept on the activity.
    component.urlBuilder.get();
    component.remoteConfigRepository.get();
    // Assignments continue after the discarded resolutions. All six get() calls run on every
    // injection, in this order.
    instance.viewModelFactory = component.viewModelFactory.get();
    instance.logger = component.logger.get();
  }
}
