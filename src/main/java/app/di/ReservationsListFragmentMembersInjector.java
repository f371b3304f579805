/*
 * Fills four fields of a ReservationsListFragment from DaggerNeighborAppComponent providers, with
 * one get each per inject, in the order written.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;
import com.gardarel.chat.reservations.ReservationsListFragment;

public final class ReservationsListFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public ReservationsListFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Other types throw ClassCastException. A null throws NullPointerException after
    // userPreferences.get() has run.
    ReservationsListFragment injectableInstance = (ReservationsListFragment) instance;
    final DaggerNeighborAppComponent component = this.component;
    injectableInstance.store = component.userPreferences.get();
    injectableInstance.appCoordinator = component.appCoordinator.get();
    injectableInstance.environment = component.environment.get();
    // Stays unset if an earlier get throws.
    injectableInstance.logger = component.logger.get();
  }
}
