/*
 * Returns an LQIntroFragmentInjector for the given LQIntroFragment after a cast and null check,
 * which fail fast on a wrong or null argument.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.intro.LQIntroFragment;
import dagger.android.AndroidInjector;

public final class LQIntroFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQIntroFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((LQIntroFragment) instance).getClass();
        // The injector keeps this factory's component.
        return new LQIntroFragmentInjector(this.component);
    }
}
