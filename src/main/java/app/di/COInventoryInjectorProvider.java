package app.di;

import com.gardarel.checkout.inventory.COInventoryFragment;

import p20.a_2;

public final class COInventoryInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public COInventoryInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Throws on null or non-COInventoryFragment input; otherwise returns a new members injector.
     */
    @Override
    public final a_2 a(Object obj) {
        ((COInventoryFragment) obj).getClass();
        return new COInventoryMembersInjector(component);
    }
}
