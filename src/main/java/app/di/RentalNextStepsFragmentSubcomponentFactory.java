package app.di;

import app.injection.MembersInjector;
import com.gardarel.rentals.RentalNextStepsFragment;

/**
 * Each create call returns a new injector. An argument that is not a RentalNextStepsFragment fails
 * the cast.
 */
public final class RentalNextStepsFragmentSubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public RentalNextStepsFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((RentalNextStepsFragment) instance).getClass();
    // The checked instance is not kept, so the injector holds only the component.
    return new RentalNextStepsFragmentMembersInjector(component);
  }
}
