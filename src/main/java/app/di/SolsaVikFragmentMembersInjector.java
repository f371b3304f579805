/*
 * Implements the app's MembersInjector. injectMembers fills five SolsaVikFragment fields from the
 * AppComponent's providers, with one get each, in the order written.
 */
package app.di;

import app.injection.MembersInjector;
import com.gardarel.listings.reservation.decline.SolsaVikFragment;

public final class SolsaVikFragmentMembersInjector implements MembersInjector {
  public final AppComponent component;

  public SolsaVikFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    // Other types throw ClassCastException. A null throws NullPointerException after
    // appCoordinator.get() has run.
    SolsaVikFragment injectableInstance = (SolsaVikFragment) instance;
    final AppComponent component = this.component;
    injectableInstance.analyticsTracker = component.appCoordinator.get();
    injectableInstance.factory = component.viewModelFactory.get();
    injectableInstance.logger = component.logger.get();
    injectableInstance.reservationRepository = component.reservationRepository.get();
    // Stays unset if an earlier get throws.
    injectableInstance.navigator = component.urlBuilder.get();
  }
}
