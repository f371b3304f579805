package app.di;

import app.injection.MembersInjector;
import com.gardarel.chat.reservations.ReservationsListFragment;

/**
 * Each create call returns a new injector. Any argument that is not a ReservationsListFragment
 * fails the cast.
 */
public final class ReservationsListFragmentSubcomponentFactory implements MembersInjector.SubcomponentFactory {
  public final AppComponent component;

  public ReservationsListFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object instance) {
    // throws on a null instance
    ((ReservationsListFragment) instance).getClass();
    // The instance is checked but not retained. Only the component travels with the injector.
    return new ReservationsListFragmentMembersInjector(component);
  }
}
