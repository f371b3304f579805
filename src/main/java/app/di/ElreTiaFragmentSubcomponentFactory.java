/*
 * Returns a new ElreTiaFragmentInjector over this factory's component after checking that the
 * argument is an ElreTiaFragment.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.review.ElreTiaFragment;
import dagger.android.AndroidInjector;

public final class ElreTiaFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ElreTiaFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((ElreTiaFragment) instance).getClass();
        // The cast above throws ClassCastException for other types, and getClass throws
        // NullPointerException for null.
        return new ElreTiaFragmentInjector(this.component);
    }
}
