/*
 * create checks that the seed is a non-null MainActivity and then returns a new
 * MainActivityMembersInjector that receives this factory's component.
 */
package app.di;

import com.gardarel.android.ui.home.MainActivity;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class MainActivityInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public MainActivityInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((MainActivity) obj).getClass();
        return new MainActivityMembersInjector(component);
    }
}
