/*
 * Injects a COInventoryFragment's navigator, factory and logger from the component's
 * appCoordinator, viewModelFactory and logger providers, calling get on each once per inject.
 */
package app.di;

import com.gardarel.checkout.inventory.COInventoryFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class COInventoryMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public COInventoryMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong argument type fails here with ClassCastException, so the fragment is never left
        // partly injected.
        COInventoryFragment cOInventoryFragment = (COInventoryFragment) obj;
        DaggerNeighborAppComponent appComponent = component;
        cOInventoryFragment.navigator = appComponent.appCoordinator.get();
        cOInventoryFragment.factory = appComponent.viewModelFactory.get();
        cOInventoryFragment.logger = appComponent.logger.get();
    }
}
