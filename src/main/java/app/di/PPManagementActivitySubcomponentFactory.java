package app.di;

import com.gardarel.rentals.protection.management.PPManagementActivity;
import dagger.android.AndroidInjector;

public final class PPManagementActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final NeighborAppComponent component;

    public PPManagementActivitySubcomponentFactory(NeighborAppComponent component) {
        this.component = component;
    }

    /**
     * Constructing this injector also builds its two view-model factories, so each create() pays
     * that cost.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        ((PPManagementActivity) instance).getClass();
        return new PPManagementActivityInjector(this.component);
    }
}
