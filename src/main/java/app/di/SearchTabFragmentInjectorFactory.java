/*
 * Returns SearchTabFragment injectors: create checks its argument with a cast and a getClass()
 * call, then builds a new SearchTabFragmentInjector on this factory's component.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.search.tab.SearchTabFragment;

public final class SearchTabFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public SearchTabFragmentInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Rejects other types and null, then returns a new injector for each call.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((SearchTabFragment) obj).getClass();
        // The fragment is not retained here; it reaches the injector through inject.
        return new SearchTabFragmentInjector(this.component);
    }
}
