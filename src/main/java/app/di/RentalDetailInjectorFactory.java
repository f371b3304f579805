package app.di;

import com.gardarel.rentals.rentalDetails.RentalDetailFragment;

import injection.Injector;

/**
 * A wrong type fails at the cast, and null fails at getClass() with a NullPointerException.
 */
public final class RentalDetailInjectorFactory implements Injector.Factory {
    public final AppComponent component;

    public RentalDetailInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Injector create(Object obj) {
        RentalDetailFragment rentalDetailFragment = (RentalDetailFragment) obj;
        rentalDetailFragment.getClass();
        return new RentalDetailMembersInjector(this.component);
    }
}
