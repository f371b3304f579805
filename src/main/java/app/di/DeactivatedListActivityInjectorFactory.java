/*
 * Hands out injectors for DeactivatedListActivity: create checks its argument's type, then returns
 * a fresh DeactivatedListActivityInjector that shares this factory's component.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.deactivatedlist.DeactivatedListActivity;

public final class DeactivatedListActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public DeactivatedListActivityInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Rejects other types and null, then returns a new injector for each call.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((DeactivatedListActivity) obj).getClass();
        // The checked object is not kept; the injector receives it later, through its own inject
        // call.
        return new DeactivatedListActivityInjector(this.component);
    }
}
