package app.di;

import com.gardarel.referral.ReferralActivity;

public final class ReferralMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public ReferralMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Throws ClassCastException for anything but a ReferralActivity; four fields are assigned from
   * component providers.
   */
  @Override
  public void b(Object instance) {
    ReferralActivity target = (ReferralActivity) instance;
    target.referralTracker = component.appConfigProvider.get();
    component.urlBuilderProvider.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
    target.appCoordinator = component.appCoordinatorProvider.get();
    target.logger = component.loggerProvider.get();
  }
}
