/*
 * Sets two fields of an LQPPhotoFragment from the component's providers, reading both providers
 * again on each inject call.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment;

public final class LQPPhotoMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public LQPPhotoMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    LQPPhotoFragment target = (LQPPhotoFragment) instance;
    // The photoPicker field takes the appCoordinator provider's value.
    target.photoPicker = component.appCoordinator.get();
    target.factory = component.viewModelFactory.get();
  }
}
