/*
 * Fills a DeactivatedListActivity's fields from the app component. inject casts its argument and
 * hands it to a private method, which asks each of the component's providers for a value and sets
 * it through the generated members-injector helpers.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.listings.deactivatedlist.DeactivatedListActivity;
import com.gardarel.listings.deactivatedlist.DeactivatedListActivity_MembersInjector;

public final class DeactivatedListActivityInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public DeactivatedListActivityInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object obj) {
    // The cast throws ClassCastException for any object that is not a DeactivatedListActivity.
    injectDeactivatedListActivity((DeactivatedListActivity) obj);
  }

  private void injectDeactivatedListActivity(DeactivatedListActivity instance) {
    DeactivatedListActivity_MembersInjector.injectFactory(instance, component.viewModelFactory.get());
    DeactivatedListActivity_MembersInjector.injectAppConfig(instance, component.appBuildConfig.get());
    DeactivatedListActivity_MembersInjector.injectLogger(instance, component.neighborLogger.get());
    DeactivatedListActivity_MembersInjector.injectAppCoordinator(instance, component.appCoordination.get());
  }
}
