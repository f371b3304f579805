/*
 * Copies three provider values into an EducationVideoActivity and asks each provider again on
 * every inject call. The store field is filled from the userPreferences provider.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity;

public final class EducationVideoMembersInjector implements dagger.android.AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public EducationVideoMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    EducationVideoActivity target = (EducationVideoActivity) instance;
    target.store = component.userPreferences.get();
    target.userRepository = component.userRepository.get();
    target.logger = component.logger.get();
  }
}
