package app.di;

import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity;

public final class EducationVideoInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public EducationVideoInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Validates that the seed is a non-null EducationVideoActivity, then hands back a new injector.
   */
  @Override
  public p20.a_2 a(Object seedInstance) {
    ((EducationVideoActivity) seedInstance).getClass();
    return new EducationVideoMembersInjector(component);
  }
}
