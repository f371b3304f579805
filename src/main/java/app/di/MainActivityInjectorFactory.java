/*
 * Makes main-activity injectors, each a new MainActivityInjector built on the one app component
 * stored at construction.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.android.ui.MainActivity;

public final class MainActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public MainActivityInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((MainActivity) obj).getClass();
        // Reached only for a non-null MainActivity argument, since otherwise the cast or the
        // getClass() call throws first.
        return new MainActivityInjector(this.component);
    }
}
