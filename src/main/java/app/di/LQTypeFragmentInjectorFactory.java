package app.di;

import com.gardarel.listings.questionnaire.type.LQTypeFragment;

public final class LQTypeFragmentInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public LQTypeFragmentInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Throws on a null seed or one that is not an LQTypeFragment; the seed is otherwise unused.
   */
  @Override
  public p20.a_2 a(Object seedInstance) {
    ((LQTypeFragment) seedInstance).getClass();
    return new LQTypeFragmentMembersInjector(component);
  }
}
