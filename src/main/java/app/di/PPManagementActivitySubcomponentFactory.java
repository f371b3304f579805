/*
 * Checks that the argument is a non-null PPManagementActivity, then returns a new
 * PPManagementActivityInjector, whose constructor builds its factories right away.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.protection.management.PPManagementActivity;
import dagger.android.AndroidInjector;

public final class PPManagementActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public PPManagementActivitySubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((PPManagementActivity) instance).getClass();
        // Each create therefore builds fresh factory holders, and injectors from separate creates
        // share none.
        return new PPManagementActivityInjector(this.component);
    }
}
