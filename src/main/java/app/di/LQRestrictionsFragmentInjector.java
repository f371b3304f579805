/*
 * Fills an LQRestrictionsFragment's coordinator, view-model factory, listing repository and
 * tracker from the component's providers, in written order, on every inject.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.restrictions.LQRestrictionsFragment;
import dagger.android.AndroidInjector;

public final class LQRestrictionsFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQRestrictionsFragmentInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // Wrong types throw ClassCastException before any field changes.
        LQRestrictionsFragment instance = (LQRestrictionsFragment) o;
        instance.appCoordinator = this.component.appCoordinator.get();
        instance.factory = this.component.viewModelFactory.get();
        instance.listingRepository = this.component.listingRepository.get();
        // tracker receives the logger provider's value.
        instance.tracker = this.component.logger.get();
    }
}
