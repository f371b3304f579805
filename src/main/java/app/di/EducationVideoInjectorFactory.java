/*
 * Turns an EducationVideoActivity seed into a new EducationVideoMembersInjector that shares this
 * component. The cast throws ClassCastException for another type and getClass() throws
 * NullPointerException for null, so no injector is built for a bad seed.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity;

public final class EducationVideoInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public EducationVideoInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object seedInstance) {
    ((EducationVideoActivity) seedInstance).getClass();
    return new EducationVideoMembersInjector(component);
  }
}
