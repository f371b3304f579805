package app.di;

import com.gardarel.rentals.rentalDetails.RentalDetailsActivity;

import p20.a_2;

public final class RentalDetailsInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public RentalDetailsInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Null or wrong-typed arguments throw here, so no injector is built for them.
     */
    @Override
    public final a_2 a(Object obj) {
        ((RentalDetailsActivity) obj).getClass();
        return new RentalDetailsMembersInjector(component);
    }
}
