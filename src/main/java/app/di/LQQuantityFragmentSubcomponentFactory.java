package app.di;

import app.injection.MembersInjector;
import com.gardarel.listings.questionnaire.quantity.LQQuantityFragment;

/**
 * Each create call returns a new injector. An argument that is not an LQQuantityFragment fails the
 * cast.
 */
public final class LQQuantityFragmentSubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public LQQuantityFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((LQQuantityFragment) instance).getClass();
    // The instance is only checked, never stored. The injector keeps just the component.
    return new LQQuantityFragmentMembersInjector(component);
  }
}
