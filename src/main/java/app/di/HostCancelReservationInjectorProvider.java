package app.di;

import com.gardarel.listings.reservation.cancel.HostCancelReservationFragment;

import p20.a_2;

public final class HostCancelReservationInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public HostCancelReservationInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Casting, then calling getClass(), throws for wrong types and for null before an injector is
     * allocated.
     */
    @Override
    public final a_2 a(Object obj) {
        ((HostCancelReservationFragment) obj).getClass();
        return new HostCancelReservationMembersInjector(component);
    }
}
