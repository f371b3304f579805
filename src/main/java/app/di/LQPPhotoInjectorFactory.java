package app.di;

import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment;

public final class LQPPhotoInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public LQPPhotoInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Throws on a null seed or one that is not an LQPPhotoFragment.
   */
  @Override
  public p20.a_2 a(Object seedInstance) {
    ((LQPPhotoFragment) seedInstance).getClass();
    return new LQPPhotoMembersInjector(component);
  }
}
