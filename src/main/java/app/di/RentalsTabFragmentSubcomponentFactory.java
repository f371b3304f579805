/*
 * Type-checks a RentalsTabFragment argument, then returns a new RentalsTabFragmentInjector over
 * this factory's component.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.tab.RentalsTabFragment;
import dagger.android.AndroidInjector;

public final class RentalsTabFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public RentalsTabFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((RentalsTabFragment) instance).getClass();
        // Reached only when the argument is a non-null RentalsTabFragment; otherwise
        // NullPointerException or ClassCastException stops create first.
        return new RentalsTabFragmentInjector(this.component);
    }
}
