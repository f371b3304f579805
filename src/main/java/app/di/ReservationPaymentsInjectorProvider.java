/*
 * create accepts only a non-null ReservationPaymentsScreenFragment and returns a new
 * ReservationPaymentsScreenFragmentMembersInjector that shares the stored component.
 */
package app.di;

import com.gardarel.rentals.payment.history.ReservationPaymentsScreenFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ReservationPaymentsInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ReservationPaymentsInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((ReservationPaymentsScreenFragment) obj).getClass();
        return new ReservationPaymentsScreenFragmentMembersInjector(component);
    }
}
