/*
 * Sets only two fields of an LQSpaceTraceEducationFragment: the navigator, from the coordinator
 * provider, and the view model factory.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.spacetraceeducation.LQSpaceTraceEducationFragment;
import dagger.android.AndroidInjector;

public final class LQSpaceTraceEducationFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQSpaceTraceEducationFragmentInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Both providers are asked again on each call; an argument of another type throws
     * ClassCastException before either is asked.
     */
    @Override
    public final void inject(Object obj) {
        LQSpaceTraceEducationFragment lQSpaceTraceEducationFragment = (LQSpaceTraceEducationFragment) obj;
        lQSpaceTraceEducationFragment.navigator = this.component.appCoordinator.get();
        lQSpaceTraceEducationFragment.viewModelFactory = this.component.viewModelFactory.get();
    }
}
