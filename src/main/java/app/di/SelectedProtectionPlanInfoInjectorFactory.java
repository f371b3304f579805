/*
 * Turns a SelectedProtectionPlanInfoFragment seed into a new
 * SelectedProtectionPlanInfoMembersInjector that shares this component. The cast throws
 * ClassCastException for another type and getClass() throws NullPointerException for null, so a
 * bad seed gets no injector.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.protection.SelectedProtectionPlanInfoFragment;
import dagger.android.AndroidInjector;

public final class SelectedProtectionPlanInfoInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public SelectedProtectionPlanInfoInjectorFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((SelectedProtectionPlanInfoFragment) instance).getClass();
        return new SelectedProtectionPlanInfoMembersInjector(this.component);
    }
}
