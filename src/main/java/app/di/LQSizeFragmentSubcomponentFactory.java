/*
 * Creates an LQSizeFragmentInjector for an LQSizeFragment, after the cast and getClass call reject
 * a wrong type or null.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.size.LQSizeFragment;
import dagger.android.AndroidInjector;

public final class LQSizeFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQSizeFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((LQSizeFragment) instance).getClass();
        // Each create makes one new injector, and all of them point at the same component.
        return new LQSizeFragmentInjector(this.component);
    }
}
