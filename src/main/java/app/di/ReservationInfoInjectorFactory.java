package app.di;

import com.gardarel.listings.reservation.details.ReservationInfoFragment;

import injection.Injector;

/**
 * The argument must be a non-null ReservationInfoFragment, or create throws before an injector
 * exists.
 */
public final class ReservationInfoInjectorFactory implements Injector.Factory {
    public final AppComponent component;

    public ReservationInfoInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Injector create(Object obj) {
        ReservationInfoFragment reservationInfoFragment = (ReservationInfoFragment) obj;
        reservationInfoFragment.getClass();
        return new ReservationInfoMembersInjector(this.component);
    }
}
