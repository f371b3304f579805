package app.di;

import com.gardarel.referral.emailpreview.ReferralEmailPreviewActivity;

public final class ReferralEmailPreviewMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public ReferralEmailPreviewMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * A non-ReferralEmailPreviewActivity throws ClassCastException first; settings, tracker, factory
   * and logger are then assigned in that order.
   */
  @Override
  public void b(Object instance) {
    ReferralEmailPreviewActivity target = (ReferralEmailPreviewActivity) instance;
    target.settings = component.appConfigProvider.get();
    target.tracker = component.appCoordinatorProvider.get();
    component.urlBuilderProvider.get();
    component.remoteConfigRepositoryProvider.get();
    target.factory = component.viewModelFactoryProvider.get();
    target.logger = component.loggerProvider.get();
  }
}
