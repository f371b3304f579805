/*
 * Produces HostDashboardFragment injectors: create guards its argument with a cast and a
 * getClass() call, then returns a new HostDashboardFragmentInjector bound to this factory's
 * component.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.android.host.dashboard.HostDashboardFragment;

public final class HostDashboardFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public HostDashboardFragmentInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Rejects other types and null, then returns a new injector for each call.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((HostDashboardFragment) obj).getClass();
        // Each returned injector holds only the component, not the fragment passed here.
        return new HostDashboardFragmentInjector(this.component);
    }
}
