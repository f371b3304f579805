package app.di;

import injection.Injector;
import com.gardarel.listings.questionnaire.address.LQAddressFragment;

public final class LQAddressFragmentInjector implements Injector {
  public final AppComponent component;

  public LQAddressFragmentInjector(AppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException for anything but an LQAddressFragment.
    injectLQAddressFragment((LQAddressFragment) obj);
  }

  private void injectLQAddressFragment(LQAddressFragment instance) {
    // Four bindings are resolved on every injection, in this order. The injector caches nothing.
    instance.navigator = component.appCoordinator.get();
    instance.viewModelFactory = component.viewModelFactory.get();
    instance.tracker = component.userPreferences.get();
    instance.logger = component.logger.get();
  }
}
