/*
 * Assigns a HostDashboardFragment's logger, view-model factory, tab coordinator and app
 * coordinator straight to its fields. Each value is taken from the app component's providers when
 * inject runs.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.android.host.dashboard.HostDashboardFragment;

public final class HostDashboardFragmentInjector implements AndroidInjector {
  /**
   * The component is this injector's only state, and it is shared with the factory that built the
   * injector.
   */
  public final DaggerNeighborAppComponent component;

  public HostDashboardFragmentInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException for anything but a HostDashboardFragment.
    injectHostDashboardFragment((HostDashboardFragment) obj);
  }

  private void injectHostDashboardFragment(HostDashboardFragment instance) {
    instance.logger = component.neighborLogger.get();
    instance.factory = component.viewModelFactory.get();
    instance.tabCoordinator = component.tabCoordinator.get();
    instance.appCoordinator = component.appCoordination.get();
  }
}
