package app.di;

import app.injection.MembersInjector;
import com.gardarel.chat.reservations.ReservationsListFragment;

public final class ReservationsListFragmentMembersInjector implements MembersInjector {
  public final AppComponent component;

  public ReservationsListFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails the cast. All four values come from the one component read into the
    // local above, and they are fetched in the order written.
    ReservationsListFragment injectableInstance = (ReservationsListFragment) instance;
    final AppComponent component = this.component;
    injectableInstance.store = component.userPreferences.get();
    injectableInstance.appCoordinator = component.appCoordinator.get();
    injectableInstance.environment = component.environment.get();
    injectableInstance.logger = component.logger.get();
  }
}
