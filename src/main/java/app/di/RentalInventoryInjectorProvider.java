package app.di;

import com.gardarel.rentals.rentalDetails.RentalInventoryFragment;

import p20.a_2;

public final class RentalInventoryInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public RentalInventoryInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Throws before construction for null or non-RentalInventoryFragment arguments; returns a new
     * injector otherwise.
     */
    @Override
    public final a_2 a(Object obj) {
        ((RentalInventoryFragment) obj).getClass();
        return new RentalInventoryFragmentMembersInjector(component);
    }
}
