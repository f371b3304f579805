/*
 * Gives the questionnaire access fragment its coordinator, view model factory and logger.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.access.LQAccessFragment;

public final class LQAccessFragmentMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQAccessFragmentMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        LQAccessFragment lQAccessFragment = (LQAccessFragment) obj;
        DaggerNeighborAppComponent appComponent = this.component;
        // The coordinator goes into the field named uiHelper, and later the logger goes into
        // tracker.
        lQAccessFragment.uiHelper = appComponent.appCoordinator.get();
        lQAccessFragment.factory = appComponent.viewModelFactory.get();
        lQAccessFragment.tracker = appComponent.logger.get();
    }
}
