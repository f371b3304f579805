/*
 * Gives a rental detail fragment its app coordinator and logger, asking each provider on every
 * inject.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.rentalDetails.RentalDetailFragment;
import dagger.android.AndroidInjector;

public final class RentalDetailMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public RentalDetailMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // An object of another type fails this cast with ClassCastException before either field is
        // set.
        RentalDetailFragment instance = (RentalDetailFragment) o;
        instance.appCoordinator = this.component.appCoordinator.get();
        instance.logger = this.component.logger.get();
    }
}
