/*
 * Sets a PriceDetailsFragment's coordinator from the component's provider, asking that provider
 * again on every inject call.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.rentalDetails.PriceDetailsFragment;
import dagger.android.AndroidInjector;

public final class PriceDetailsFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public PriceDetailsFragmentInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    /**
     * Sets the navigator from the component.
     */
    @Override
    public final void inject(Object o) {
        // Any argument that is not a PriceDetailsFragment throws ClassCastException here, before
        // the provider is asked.
        PriceDetailsFragment instance = (PriceDetailsFragment) o;
        instance.appCoordinator = this.component.appCoordinator.get();
    }
}
