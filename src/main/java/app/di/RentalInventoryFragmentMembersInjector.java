/*
 * Sets the single analytics field of a RentalInventoryFragment from the component's appCoordinator
 * provider, with one get per inject.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.rentalDetails.RentalInventoryFragment;
import dagger.android.AndroidInjector;

public final class RentalInventoryFragmentMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public RentalInventoryFragmentMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    /**
     * Sets the navigator from the component.
     */
    @Override
    public final void inject(Object o) {
        // Other types throw ClassCastException. A null throws NullPointerException after
        // appCoordinator.get() has run.
        RentalInventoryFragment instance = (RentalInventoryFragment) o;
        instance.analytics = this.component.appCoordinator.get();
    }
}
