/*
 * Checks that the argument is a non-null LQRestrictionsFragment, then returns a new
 * LQRestrictionsFragmentInjector that shares this factory's component.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.restrictions.LQRestrictionsFragment;
import dagger.android.AndroidInjector;

public final class LQRestrictionsFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQRestrictionsFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((LQRestrictionsFragment) instance).getClass();
        // The instance is only checked, not stored; the injector gets its target only when inject
        // is called.
        return new LQRestrictionsFragmentInjector(this.component);
    }
}
