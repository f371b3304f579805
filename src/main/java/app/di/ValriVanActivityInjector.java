package app.di;

import com.gardarel.listings.valrivan.ValriVanActivity;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ValriVanActivityInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public ValriVanActivityInjector(DaggerNeighborAppComponent component) {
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
