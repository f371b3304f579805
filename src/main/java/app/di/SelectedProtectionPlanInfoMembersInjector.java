/*
 * Fills four fields of a SelectedProtectionPlanInfoFragment from the component's providers and
 * reads each provider again on every inject call.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.protection.SelectedProtectionPlanInfoFragment;
import dagger.android.AndroidInjector;

public final class SelectedProtectionPlanInfoMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public SelectedProtectionPlanInfoMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // An argument that is not a SelectedProtectionPlanInfoFragment throws ClassCastException
        // before any field is set.
        SelectedProtectionPlanInfoFragment instance = (SelectedProtectionPlanInfoFragment) o;
        instance.appCoordinator = this.component.appCoordinator.get();
        // The store field takes the userPreferences provider's value.
        instance.store = this.component.userPreferences.get();
        instance.remoteConfigRepository = this.component.remoteConfigRepository.get();
        instance.logger = this.component.logger.get();
    }
}
