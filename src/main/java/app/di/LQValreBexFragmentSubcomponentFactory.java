/*
 * Checks that the argument is a non-null LQValreBexFragment, then builds an
 * LQValreBexFragmentInjector over this factory's component.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.valrebex.LQValreBexFragment;
import dagger.android.AndroidInjector;

public final class LQValreBexFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQValreBexFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((LQValreBexFragment) instance).getClass();
        // Null throws NullPointerException and other types throw ClassCastException, both before
        // this line.
        return new LQValreBexFragmentInjector(this.component);
    }
}
