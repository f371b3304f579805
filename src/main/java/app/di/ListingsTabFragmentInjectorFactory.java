/*
 * Hands out ListingsTabFragment injectors: create checks its argument with a cast and a getClass()
 * call, then returns a new ListingsTabFragmentInjector that shares this factory's component.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.tab.ListingsTabFragment;

public final class ListingsTabFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ListingsTabFragmentInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Rejects other types and null, then returns a new injector for each call.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((ListingsTabFragment) obj).getClass();
        // The checked fragment is dropped here and is given to the injector's inject later.
        return new ListingsTabFragmentInjector(this.component);
    }
}
