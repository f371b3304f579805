package app.di;

import com.gardarel.listings.questionnaire.bio.LQPBioFragment;

public final class LQPBioFragmentInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public LQPBioFragmentInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Cast and getClass() fail fast on a seed that is null or not an LQPBioFragment.
   */
  @Override
  public p20.a_2 a(Object seedInstance) {
    ((LQPBioFragment) seedInstance).getClass();
    return new LQPBioFragmentMembersInjector(component);
  }
}
