package app.di;

import app.injection.MembersInjector;
import com.gardarel.checkout.protectionplan.COProtectionPlansFragment;

/**
 * Each create call returns a new injector. An argument that is not a COProtectionPlansFragment
 * fails the cast.
 */
public final class COProtectionPlansFragmentSubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public COProtectionPlansFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((COProtectionPlansFragment) instance).getClass();
    // The checked instance is not kept, so the injector holds only the component.
    return new COProtectionPlansFragmentMembersInjector(component);
  }
}
