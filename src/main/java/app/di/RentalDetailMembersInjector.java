package app.di;

import com.gardarel.rentals.rentalDetails.RentalDetailFragment;

import injection.Injector;

/**
 * Sets two fields from the component's providers.
 */
public final class RentalDetailMembersInjector implements Injector {
    public final AppComponent component;

    public RentalDetailMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong type fails at the cast before any provider is called.
        RentalDetailFragment rentalDetailFragment = (RentalDetailFragment) obj;
        rentalDetailFragment.appCoordinator = this.component.appCoordinatorProvider.get();
        AppComponent appComponent = this.component;
        rentalDetailFragment.logger = appComponent.loggerProvider.get();
    }
}
