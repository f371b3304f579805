package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.listings.questionnaire.features.CynoMexFragment;

/**
 * Each create call returns a new injector. An argument that is not an CynoMexFragment fails the
 * cast.
 */
public final class CynoMexFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public CynoMexFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // throws on a null instance
    ((CynoMexFragment) instance).getClass();
    // The instance is only checked, never stored. The injector keeps just the component.
    return new CynoMexFragmentMembersInjector(component);
  }
}
