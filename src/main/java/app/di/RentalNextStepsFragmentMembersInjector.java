package app.di;

import app.injection.MembersInjector;
import com.gardarel.rentals.RentalNextStepsFragment;

public final class RentalNextStepsFragmentMembersInjector implements MembersInjector {
  public final AppComponent component;

  public RentalNextStepsFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails this cast. The three providers are called in the order written, and if
    // one throws, the fields after it stay unset.
    RentalNextStepsFragment injectableInstance = (RentalNextStepsFragment) instance;
    final AppComponent component = this.component;
    injectableInstance.appCoordinator = component.appCoordinator.get();
    injectableInstance.logger = component.logger.get();
    injectableInstance.featureFlags = component.urlBuilder.get();
  }
}
