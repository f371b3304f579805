/*
 * Injects an LQPreviewFragment: presenter comes from the appCoordinator provider and factory from
 * viewModelFactory, with each provider asked once per inject.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.preview.LQPreviewFragment;

import app.remoteconfig.RemoteConfigRepository;
import dagger.android.AndroidInjector;

public final class LQPreviewMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQPreviewMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // A wrongly typed argument throws ClassCastException here, leaving both fields unset.
        LQPreviewFragment lQPreviewFragment = (LQPreviewFragment) obj;
        DaggerNeighborAppComponent appComponent = component;
        lQPreviewFragment.presenter = appComponent.appCoordinator.get();
        lQPreviewFragment.factory = appComponent.viewModelFactory.get();
        RemoteConfigRepository unused = appComponent.remoteConfigRepository.get();
    }
}
