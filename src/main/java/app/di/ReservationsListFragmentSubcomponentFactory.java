/*
 * Type-checks the argument as a ReservationsListFragment and returns a new
 * ReservationsListFragmentMembersInjector over the same component. The fragment is not kept.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;
import com.gardarel.chat.reservations.ReservationsListFragment;

public final class ReservationsListFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public ReservationsListFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // throws on a null instance
    ((ReservationsListFragment) instance).getClass();
    // Reached only after the cast above accepts the argument.
    return new ReservationsListFragmentMembersInjector(component);
  }
}
