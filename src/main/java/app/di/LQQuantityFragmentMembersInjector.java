package app.di;

import app.injection.MembersInjector;
import com.gardarel.listings.questionnaire.quantity.LQQuantityFragment;

public final class LQQuantityFragmentMembersInjector implements MembersInjector {
  public final AppComponent component;

  public LQQuantityFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails this cast. The three fields are set in the order written, and a
    // provider that throws stops the rest.
    LQQuantityFragment injectableInstance = (LQQuantityFragment) instance;
    final AppComponent component = this.component;
    injectableInstance.navigator = component.appCoordinator.get();
    injectableInstance.viewModelFactory = component.viewModelFactory.get();
    injectableInstance.tracker = component.logger.get();
  }
}
