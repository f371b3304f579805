package app.di;

import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment;

public final class LQPPhotoMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public LQPPhotoMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Sets photoPicker and factory; a null instance throws once the first field is written.
   */
  @Override
  public void b(Object instance) {
    LQPPhotoFragment target = (LQPPhotoFragment) instance;
    target.photoPicker = component.appCoordinatorProvider.get();
    target.factory = component.viewModelFactoryProvider.get();
  }
}
