package app.di;

import com.gardarel.rentals.tab.RentalsTabFragment;
import dagger.android.AndroidInjector;

public final class RentalsTabFragmentInjector implements AndroidInjector {
    public final NeighborAppComponent component;

    public RentalsTabFragmentInjector(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // Only a RentalsTabFragment passes, and other types throw ClassCastException. The four
        // fields are refilled from providers on each inject.
        RentalsTabFragment instance = (RentalsTabFragment) o;
        instance.appCoordinator = this.component.appCoordinator.get();
        instance.viewModelFactory = this.component.viewModelFactory.get();
        instance.navigator = this.component.urlBuilder.get();
        instance.logger = this.component.logger.get();
    }
}
