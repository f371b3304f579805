/*
 * Checks that its argument is an EditVariationActivity and returns a new
 * EditVariationActivityInjector. That injector builds its own variation factory in its
 * constructor, so each create() call yields a separate one.
 */
package app.di;

import com.gardarel.listings.variation.EditVariationActivity;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class EditVariationActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public EditVariationActivitySubcomponentFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((EditVariationActivity) obj).getClass();
        return new EditVariationActivityInjector(this.component);
    }
}
