/*
 * Fills a MainActivity. inject casts the object, then the activity first receives the component's
 * dispatching injector through the DaggerAppCompatActivity helper. After that, six fields are
 * assigned directly from the component's providers.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import com.gardarel.android.ui.MainActivity;

public final class MainActivityInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public MainActivityInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException for anything but a MainActivity.
    injectMainActivity((MainActivity) obj);
  }

  private void injectMainActivity(MainActivity instance) {
    // The activity's fragments find their injectors through this one.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, component.dispatchingAndroidInjector());
    // Unlike the dispatching injector, which comes from a component method, these values come from
    // provider get() calls made on each injection.
    instance.factory = component.viewModelFactory.get();
    instance.urlHelper = component.neighborURLHelper.get();
    instance.neighborLogger = component.neighborLogger.get();
    instance.appConfig = component.appBuildConfig.get();
    instance.tabCoordinator = component.tabCoordinator.get();
    instance.appCoordinator = component.appCoordination.get();
  }
}
