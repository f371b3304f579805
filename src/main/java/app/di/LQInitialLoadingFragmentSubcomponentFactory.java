package app.di;

import app.injection.MembersInjector;
import com.gardarel.listings.questionnaire.initial.LQInitialLoadingFragment;

/**
 * Each create call returns a new injector. An argument that is not an LQInitialLoadingFragment
 * fails the cast.
 */
public final class LQInitialLoadingFragmentSubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public LQInitialLoadingFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((LQInitialLoadingFragment) instance).getClass();
    // The instance is only checked, never stored. The injector keeps just the component.
    return new LQInitialLoadingFragmentInjector(component);
  }
}
