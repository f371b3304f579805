package app.di;

import app.injection.MembersInjector;
import com.gardarel.rentals.review.ElreTiaFragment;

/**
 * Each create call returns a new injector. An argument that is not a ElreTiaFragment fails
 * the cast.
 */
public final class ElreTiaFragmentSubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public ElreTiaFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((ElreTiaFragment) instance).getClass();
    // The checked instance is not kept, so the injector holds only the component.
    return new ElreTiaFragmentInjector(component);
  }
}
