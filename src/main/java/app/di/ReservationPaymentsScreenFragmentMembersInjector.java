package app.di;

import app.injection.MembersInjector;
import com.gardarel.rentals.payment.history.ReservationPaymentsScreenFragment;

public final class ReservationPaymentsScreenFragmentMembersInjector implements MembersInjector {
  public final AppComponent component;

  public ReservationPaymentsScreenFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void injectMembers(Object instance) {
    // A null instance passes the cast. The provider's get() still runs before the field write
    // throws NullPointerException.
    ReservationPaymentsScreenFragment injectableInstance = (ReservationPaymentsScreenFragment) instance;
    final AppComponent component = this.component;
    injectableInstance.paymentRepository = component.paymentRepository.get();
  }
}
