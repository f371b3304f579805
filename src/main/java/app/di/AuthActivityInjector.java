/*
 * Fills an AuthActivity's five fields from the component's providers in the order written; the
 * component is fixed at construction, and each inject call asks every provider again.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.authentication.AuthActivity;

public final class AuthActivityInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public AuthActivityInjector(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    injectAuthActivity((AuthActivity) obj);
  }

  private void injectAuthActivity(AuthActivity instance) {
    instance.sessionManager = component.sessionManager.get();
    instance.navigationCoordinator = component.appCoordinator.get();
    instance.viewModelFactory = component.viewModelFactory.get();
    // authRouter takes its value from sessionManager, the same provider used three lines above, so
    // that provider is asked twice per inject.
    instance.authRouter = component.sessionManager.get();
    instance.userRepository = component.userRepository.get();
  }
}
