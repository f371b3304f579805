/*
 * Fills a RentalNextStepsFragment's fields from the component's appCoordinator, logger and
 * urlBuilder providers, in that order, on each inject.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.RentalNextStepsFragment;
import dagger.android.AndroidInjector;

public final class RentalNextStepsFragmentMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public RentalNextStepsFragmentMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    /**
     * The three fields are refilled from providers on each inject.
     */
    @Override
    public final void inject(Object o) {
        // Other types throw ClassCastException. A null throws NullPointerException after the first
        // get has run.
        RentalNextStepsFragment instance = (RentalNextStepsFragment) o;
        instance.appCoordinator = this.component.appCoordinator.get();
        instance.logger = this.component.logger.get();
        // featureFlags stays unset if an earlier get throws.
        instance.featureFlags = this.component.urlBuilder.get();
    }
}
