package app.di;

import com.gardarel.checkout.inventory.COInventoryFragment;

import p20.a_2;

public final class COInventoryMembersInjector implements a_2 {
    public final AppComponent component;

    public COInventoryMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Sets navigator, factory and logger in that order; a wrong-typed argument throws at the cast
     * before any is assigned.
     */
    @Override
    public final void b(Object obj) {
        COInventoryFragment cOInventoryFragment = (COInventoryFragment) obj;
        AppComponent appComponent = component;
        cOInventoryFragment.navigator = appComponent.navigator.get();
        cOInventoryFragment.factory = appComponent.viewModelFactory.get();
        cOInventoryFragment.logger = appComponent.logger.get();
    }
}
