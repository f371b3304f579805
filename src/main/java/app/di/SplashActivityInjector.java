/*
 * Fills a SplashActivity's seven fields from the component's providers in the order written,
 * building one new AppContextHolder per inject from the context provider.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import app.session.AppContextHolder;
import com.gardarel.android.ui.SplashActivity;

public final class SplashActivityInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public SplashActivityInjector(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    injectSplashActivity((SplashActivity) obj);
  }

  private void injectSplashActivity(SplashActivity instance) {
    instance.factory = component.viewModelFactory.get();
    instance.logger = component.logger.get();
    instance.userRepository = component.userRepository.get();
    // Unlike the other fields, sessionStore is constructed here, so each inject gives the activity
    // its own holder.
    instance.sessionStore = new AppContextHolder(component.context.get());
    instance.launchConfig = component.launchConfig.get();
    // The store field is filled from the userPreferences provider.
    instance.store = component.userPreferences.get();
    instance.appCoordinator = component.appCoordinator.get();
  }
}
