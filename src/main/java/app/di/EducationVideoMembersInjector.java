package app.di;

import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity;

public final class EducationVideoMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public EducationVideoMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Writes three fields; a non-EducationVideoActivity instance throws ClassCastException before
   * any provider is called.
   */
  @Override
  public void b(Object instance) {
    EducationVideoActivity target = (EducationVideoActivity) instance;
    target.videoPlayerViewModelFactory = component.storeProvider.get();
    target.userRepository = component.userRepositoryProvider.get();
    target.analyticsTracker = component.loggerProvider.get();
  }
}
