/*
 * Fills three fields of an address map fragment from the component's providers, asking each
 * provider again on every inject.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment;

import dagger.android.AndroidInjector;

public final class LQAddressMapMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQAddressMapMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        LQAddressMapFragment lQAddressMapFragment = (LQAddressMapFragment) obj;
        // Field and provider names do not match: messageStore takes the appCoordinator value, and
        // helper below takes the logger value.
        lQAddressMapFragment.messageStore = this.component.appCoordinator.get();
        lQAddressMapFragment.factory = this.component.viewModelFactory.get();
        lQAddressMapFragment.helper = this.component.logger.get();
    }
}
