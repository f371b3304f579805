/*
 * Fills an EarningsBottomSheet's fields from the AppComponent's providers in b, one assignment
 * after another.
 */
package app.di;

import app.earnings2.EarningsBottomSheet;

public final class ScopedMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public ScopedMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void b(Object obj) {
        EarningsBottomSheet earningsBottomSheet = (EarningsBottomSheet) obj;
        AppComponent appComponent = this.component;
        earningsBottomSheet.viewModelFactory = appComponent.viewModelFactory.get();
        // The field appCoordinator is filled from the component's navigator provider.
        earningsBottomSheet.appCoordinator = appComponent.navigator.get();
        earningsBottomSheet.reservationRepository = appComponent.reservationRepository.get();
        earningsBottomSheet.logger = appComponent.logger.get();
        // This static call runs mid-sequence, after four fields are set and before the remaining
        // five.
        AppComponent.createEarningsDependency(appComponent);
        earningsBottomSheet.userRepository = appComponent.userRepository.get();
        earningsBottomSheet.store = appComponent.store.get();
        earningsBottomSheet.listingRepository = appComponent.listingRepository.get();
        earningsBottomSheet.earningsRepository = appComponent.earningsRepository.get();
        earningsBottomSheet.urlHelper = appComponent.urlBuilder.get();
    }
}
