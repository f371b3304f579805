/*
 * Checks that the argument is a non-null PublicListingActivity, then returns a
 * PublicListingActivityInjector built on the same NeighborAppComponent.
 */
package app.di;

import com.gardarel.listings.preview.PublicListingActivity;
import dagger.android.AndroidInjector;

public final class PublicListingActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final NeighborAppComponent component;

    public PublicListingActivitySubcomponentFactory(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((PublicListingActivity) instance).getClass();
        // Each create makes a new injector; the checked activity is not stored.
        return new PublicListingActivityInjector(this.component);
    }
}
