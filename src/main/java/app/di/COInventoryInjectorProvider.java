/*
 * create verifies that its argument is a non-null COInventoryFragment and then returns a new
 * COInventoryMembersInjector bound to the component stored in this factory.
 */
package app.di;

import com.gardarel.checkout.inventory.COInventoryFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class COInventoryInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public COInventoryInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((COInventoryFragment) obj).getClass();
        return new COInventoryMembersInjector(component);
    }
}
