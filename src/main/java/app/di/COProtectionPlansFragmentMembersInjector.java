package app.di;

import app.injection.MembersInjector;
import app.review.UserPreferences;
import com.gardarel.checkout.protectionplan.COProtectionPlansFragment;

public final class COProtectionPlansFragmentMembersInjector implements MembersInjector {
  public final AppComponent component;

  public COProtectionPlansFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails this cast. All four get() calls run in the order written, so one that
    // throws leaves the fields after it unset.
    COProtectionPlansFragment injectableInstance = (COProtectionPlansFragment) instance;
    final AppComponent component = this.component;
    injectableInstance.appCoordinator = component.appCoordinator.get();
    injectableInstance.viewModelFactory = component.viewModelFactory.get();
    injectableInstance.logger = component.logger.get();
    UserPreferences userPreferences = component.userPreferences.get();
  }
}
