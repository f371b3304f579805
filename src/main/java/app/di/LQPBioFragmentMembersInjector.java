package app.di;

import com.gardarel.listings.questionnaire.bio.LQPBioFragment;

public final class LQPBioFragmentMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public LQPBioFragmentMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Sets two fields; a null instance throws NullPointerException at the first assignment.
   */
  @Override
  public void b(Object instance) {
    LQPBioFragment target = (LQPBioFragment) instance;
    target.analytics = component.appCoordinatorProvider.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
