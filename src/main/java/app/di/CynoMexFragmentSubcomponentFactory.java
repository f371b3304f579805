package app.di;

import app.injection.MembersInjector;
import com.gardarel.listings.questionnaire.features.CynoMexFragment;

/**
 * Each create call returns a new injector. An argument that is not an CynoMexFragment fails the
 * cast.
 */
public final class CynoMexFragmentSubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public CynoMexFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((CynoMexFragment) instance).getClass();
    // The instance is only checked, never stored. The injector keeps just the component.
    return new CynoMexFragmentMembersInjector(component);
  }
}
