/*
 * Factory for RentalDetailsActivity injectors: the cast and getClass reject any other type or
 * null, then a new members injector is made with this component.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.rentalDetails.RentalDetailsActivity;
import dagger.android.AndroidInjector;

public final class RentalDetailsInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public RentalDetailsInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((RentalDetailsActivity) instance).getClass();
        return new RentalDetailsMembersInjector(this.component);
    }
}
