package app.di;

import com.gardarel.listings.valrivan.ValriVanActivity;
import dagger.android.AndroidInjector;

public final class ValriVanActivityInjector implements AndroidInjector {
    public final NeighborAppComponent component;

    public ValriVanActivityInjector(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // The cast throws ClassCastException unless given a ValriVanActivity. Its three
        // fields come from providers on every call.
        ValriVanActivity instance = (ValriVanActivity) o;
        instance.eventTracker = this.component.userPreferences.get();
        instance.appCoordinator = this.component.appCoordinator.get();
        instance.viewModelFactory = this.component.viewModelFactory.get();
    }
}
