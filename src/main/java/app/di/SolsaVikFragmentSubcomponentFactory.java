package app.di;

import app.injection.MembersInjector;
import com.gardarel.listings.reservation.decline.SolsaVikFragment;

/**
 * Each create call returns a new injector. An argument that is not a SolsaVikFragment fails the
 * cast.
 */
public final class SolsaVikFragmentSubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public SolsaVikFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((SolsaVikFragment) instance).getClass();
    // The checked instance is not kept, so the injector holds only the component.
    return new SolsaVikFragmentMembersInjector(component);
  }
}
