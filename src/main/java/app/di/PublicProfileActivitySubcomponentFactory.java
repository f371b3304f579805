/*
 * Returns a new PublicProfileActivityInjector for a PublicProfileActivity after the cast and
 * getClass reject any other type or null.
 */
package app.di;

import com.gardarel.profile.publicview.PublicProfileActivity;
import dagger.android.AndroidInjector;

public final class PublicProfileActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final NeighborAppComponent component;

    public PublicProfileActivitySubcomponentFactory(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((PublicProfileActivity) instance).getClass();
        // The injector reads from this factory's component.
        return new PublicProfileActivityInjector(this.component);
    }
}
