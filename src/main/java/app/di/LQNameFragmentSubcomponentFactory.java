/*
 * create() checks that its argument is an LQNameFragment, then returns a new
 * LQNameFragmentInjector over the same component; a wrong type or null throws first.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.name.LQNameFragment;
import dagger.android.AndroidInjector;

public final class LQNameFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQNameFragmentSubcomponentFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((LQNameFragment) obj).getClass();
        return new LQNameFragmentInjector(this.component);
    }
}
