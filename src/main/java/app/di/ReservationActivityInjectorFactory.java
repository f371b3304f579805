package app.di;

import com.gardarel.listings.reservation.ReservationActivity;

public final class ReservationActivityInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public ReservationActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A wrong type or null throws here; only the component goes into the injector.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((ReservationActivity) obj).getClass();
        return new ReservationActivityInjector(this.component);
    }
}
