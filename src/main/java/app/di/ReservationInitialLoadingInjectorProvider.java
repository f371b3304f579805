package app.di;

import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment;

import p20.a_2;

public final class ReservationInitialLoadingInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public ReservationInitialLoadingInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * The cast and getClass() call exist only to throw on null or wrong type; obj is then
     * discarded.
     */
    @Override
    public final a_2 a(Object obj) {
        ((ReservationInitialLoadingFragment) obj).getClass();
        return new ReservationInitialLoadingMembersInjector(component);
    }
}
