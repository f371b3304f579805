/*
 * Checks that the argument is a non-null rental detail fragment and returns a new members injector
 * for it.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.rentalDetails.RentalDetailFragment;
import dagger.android.AndroidInjector;

public final class RentalDetailInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public RentalDetailInjectorFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((RentalDetailFragment) instance).getClass();
        // The injector keeps only the component; the fragment itself is passed later, to inject.
        return new RentalDetailMembersInjector(this.component);
    }
}
