/*
 * Checks the argument's type and returns a new injector sharing this factory's component; the
 * fragment itself is dropped.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.rentalDetails.PriceDetailsFragment;
import dagger.android.AndroidInjector;

public final class PriceDetailsFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public PriceDetailsFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((PriceDetailsFragment) instance).getClass();
        return new PriceDetailsFragmentInjector(this.component);
    }
}
