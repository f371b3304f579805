/*
 * Injects an LQDescriptionFragment: tracker, factory and interactor are set, in that order, from
 * the appCoordinator, viewModelFactory and logger providers, with one get call each per inject.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.description.LQDescriptionFragment;

import app.remoteconfig.RemoteConfigRepository;
import dagger.android.AndroidInjector;

public final class LQDescriptionMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQDescriptionMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // If inject receives anything other than this fragment type, the cast throws
        // ClassCastException and no field is set.
        LQDescriptionFragment lQDescriptionFragment = (LQDescriptionFragment) obj;
        DaggerNeighborAppComponent appComponent = component;
        lQDescriptionFragment.tracker = appComponent.appCoordinator.get();
        lQDescriptionFragment.factory = appComponent.viewModelFactory.get();
        lQDescriptionFragment.interactor = appComponent.logger.get();
        RemoteConfigRepository unused = appComponent.remoteConfigRepository.get();
    }
}
