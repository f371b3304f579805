/*
 * Sets a ReservationPaymentsScreenFragment's paymentsRepository from the component's provider,
 * calling get once per inject.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;
import com.gardarel.rentals.payment.history.ReservationPaymentsScreenFragment;

public final class ReservationPaymentsScreenFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public ReservationPaymentsScreenFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Other types throw ClassCastException. A null throws NullPointerException only after
    // paymentsRepository.get() has run.
    ReservationPaymentsScreenFragment injectableInstance = (ReservationPaymentsScreenFragment) instance;
    injectableInstance.paymentsRepository = this.component.paymentsRepository.get();
  }
}
