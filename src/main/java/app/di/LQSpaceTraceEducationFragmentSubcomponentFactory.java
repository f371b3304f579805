/*
 * Pairs an LQSpaceTraceEducationFragment with a new LQSpaceTraceEducationFragmentInjector over
 * this factory's component.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.spacetraceeducation.LQSpaceTraceEducationFragment;
import dagger.android.AndroidInjector;

public final class LQSpaceTraceEducationFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQSpaceTraceEducationFragmentSubcomponentFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The type check comes first, so null or a wrong type throws and no injector is created.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((LQSpaceTraceEducationFragment) obj).getClass();
        return new LQSpaceTraceEducationFragmentInjector(this.component);
    }
}
