/*
 * Checks that the argument is a non-null address map fragment and returns a fresh members injector
 * that shares this factory's component.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment;

import dagger.android.AndroidInjector;

public final class LQAddressMapInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQAddressMapInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        LQAddressMapFragment lQAddressMapFragment = (LQAddressMapFragment) obj;
        // The cast rejects other types and getClass rejects null, both by throwing.
        lQAddressMapFragment.getClass();
        return new LQAddressMapMembersInjector(this.component);
    }
}
