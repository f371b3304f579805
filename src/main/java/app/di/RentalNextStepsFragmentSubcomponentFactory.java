/*
 * Checks that create's argument is a RentalNextStepsFragment and returns a new
 * RentalNextStepsFragmentMembersInjector sharing this factory's component.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.RentalNextStepsFragment;
import dagger.android.AndroidInjector;

public final class RentalNextStepsFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public RentalNextStepsFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((RentalNextStepsFragment) instance).getClass();
        // The cast above throws for other types and getClass throws for null, so this line runs
        // only for a RentalNextStepsFragment.
        return new RentalNextStepsFragmentMembersInjector(this.component);
    }
}
