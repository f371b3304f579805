/*
 * Turns a ReservationActivity into a ReservationActivityInjector built from this factory's
 * component.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.listings.reservation.ReservationActivity;

public final class ReservationActivityInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ReservationActivityInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The cast and getClass fail for other types and for null. The activity is not passed on.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ReservationActivity) obj).getClass();
        return new ReservationActivityInjector(this.component);
    }
}
