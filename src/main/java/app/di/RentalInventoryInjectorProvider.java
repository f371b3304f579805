/*
 * For a RentalInventoryFragment, create returns a new RentalInventoryFragmentMembersInjector bound
 * to this factory's component, after rejecting null or any other type.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.rentalDetails.RentalInventoryFragment;
import dagger.android.AndroidInjector;

public final class RentalInventoryInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public RentalInventoryInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((RentalInventoryFragment) instance).getClass();
        // The fragment is not kept; it is passed to the injector later, through inject.
        return new RentalInventoryFragmentMembersInjector(this.component);
    }
}
