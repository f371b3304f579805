package app.di;

import com.gardarel.listings.questionnaire.type.LQTypeFragment;

public final class LQTypeFragmentMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public LQTypeFragmentMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Assigns five fields in order; a null instance fails at the first, after
   * appCoordinatorProvider.get() has already run.
   */
  @Override
  public void b(Object instance) {
    LQTypeFragment target = (LQTypeFragment) instance;
    target.analyticsTracker = component.appCoordinatorProvider.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
    target.eventTracker = component.loggerProvider.get();
    target.listingRepository = component.listingRepositoryProvider.get();
    target.featureFlags = component.remoteConfigRepositoryProvider.get();
  }
}
