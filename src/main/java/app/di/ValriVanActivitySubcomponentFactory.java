/*
 * Checks that the argument is a non-null ValriVanActivity, then returns a new
 * ValriVanActivityInjector over this factory's component.
 */
package app.di;

import com.gardarel.listings.valrivan.ValriVanActivity;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ValriVanActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ValriVanActivitySubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((ValriVanActivity) instance).getClass();
        // The activity is only checked; the injector gets its target only through inject.
        return new ValriVanActivityInjector(this.component);
    }
}
