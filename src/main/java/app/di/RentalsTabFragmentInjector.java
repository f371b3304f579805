/*
 * Injects four dependencies into a RentalsTabFragment through the fragment's static
 * members-injector methods rather than direct field writes. It reads each provider once per
 * inject, in written order: coordinator, factory, url helper, logger.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.tab.RentalsTabFragment;
import com.gardarel.rentals.tab.RentalsTabFragment_MembersInjector;
import dagger.android.AndroidInjector;

public final class RentalsTabFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public RentalsTabFragmentInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // Other types throw ClassCastException here.
        RentalsTabFragment instance = (RentalsTabFragment) o;
        RentalsTabFragment_MembersInjector.injectAppCoordinator(instance, this.component.appCoordinator.get());
        RentalsTabFragment_MembersInjector.injectFactory(instance, this.component.viewModelFactory.get());
        // injectUrlHelper receives the urlBuilder provider's value.
        RentalsTabFragment_MembersInjector.injectUrlHelper(instance, this.component.urlBuilder.get());
        RentalsTabFragment_MembersInjector.injectLogger(instance, this.component.logger.get());
    }
}
