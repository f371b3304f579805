package app.di;

import com.gardarel.referral.howitworks.HowReferralWorksActivity;

public final class HowReferralWorksMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public HowReferralWorksMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * A wrong instance type throws ClassCastException before any provider is queried; a null one
   * fails at the first field write.
   */
  @Override
  public void b(Object instance) {
    HowReferralWorksActivity target = (HowReferralWorksActivity) instance;
    target.appNavigator = component.appConfigProvider.get();
    target.appCoordinator = component.appCoordinatorProvider.get();
    component.urlBuilderProvider.get();
    component.remoteConfigRepositoryProvider.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
    target.logger = component.loggerProvider.get();
  }
}
