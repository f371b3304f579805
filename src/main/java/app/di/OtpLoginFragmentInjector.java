/*
 * Wires an OtpLoginFragment's eight dependencies, from view-model factory to user repository, out
 * of the shared component.
 */
package app.di;

import com.gardarel.authentication.login.otp.OtpLoginFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

/**
 * Fills the screen's fields from the component's providers, in written order; each inject asks
 * every provider again.
 */
public final class OtpLoginFragmentInjector implements AndroidInjector {
  /**
   * Holds every provider this injector reads; it is set once in the constructor.
   */
  public final DaggerNeighborAppComponent component;

  public OtpLoginFragmentInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object obj) {
    // Any other type throws ClassCastException here, so no field is set.
    OtpLoginFragment instance = (OtpLoginFragment) obj;
    instance.factory = component.viewModelFactory.get();
    instance.appCoordinator = component.appCoordinator.get();
    instance.authRepository = component.authRepository.get();
    instance.sessionManager = component.sessionManager.get();
    instance.logger = component.logger.get();
    instance.appConfig = component.appConfig.get();
    // adIdProvider is filled from the adIdFetcher provider.
    instance.adIdProvider = component.adIdFetcher.get();
    instance.userRepository = component.userRepository.get();
  }
}
