package app.di;

import com.gardarel.rentals.payment.history.ReservationPaymentsScreenFragment;

import p20.a_2;

public final class ReservationPaymentsInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public ReservationPaymentsInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * The cast fails for any type other than ReservationPaymentsScreenFragment, and getClass()
     * fails for null.
     */
    @Override
    public final a_2 a(Object obj) {
        ((ReservationPaymentsScreenFragment) obj).getClass();
        return new ReservationPaymentsScreenFragmentMembersInjector(component);
    }
}
