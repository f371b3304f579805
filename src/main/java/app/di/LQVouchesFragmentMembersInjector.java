/*
 * Gives the vouches fragment its coordinator, URL builder and view model factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.vouches.LQVouchesFragment;

public final class LQVouchesFragmentMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQVouchesFragmentMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        LQVouchesFragment lQVouchesFragment = (LQVouchesFragment) obj;
        DaggerNeighborAppComponent appComponent = this.component;
        lQVouchesFragment.navigator = appComponent.appCoordinator.get();
        // The URL builder is stored in the field named eventsHandler, and the coordinator goes
        // into navigator.
        lQVouchesFragment.eventsHandler = appComponent.urlBuilder.get();
        lQVouchesFragment.viewModelFactory = appComponent.viewModelFactory.get();
    }
}
