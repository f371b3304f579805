/*
 * Turns an LQPPhotoFragment seed into a new LQPPhotoMembersInjector over the same component.
 * Another type throws ClassCastException and null throws NullPointerException.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment;

public final class LQPPhotoInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public LQPPhotoInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    ((LQPPhotoFragment) seedInstance).getClass();
    return new LQPPhotoMembersInjector(component);
  }
}
