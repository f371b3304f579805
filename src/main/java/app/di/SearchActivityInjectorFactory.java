/*
 * Makes search-activity injectors, each a new SearchActivityInjector built on the one app
 * component stored at construction.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.search.SearchActivity;

public final class SearchActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public SearchActivityInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((SearchActivity) obj).getClass();
        // Reached only for a non-null SearchActivity argument, since otherwise the cast or the
        // getClass() call throws first.
        return new SearchActivityInjector(this.component);
    }
}
