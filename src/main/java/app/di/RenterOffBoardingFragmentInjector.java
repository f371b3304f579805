package app.di;

import com.gardarel.rentals.offboarding.RenterOffBoardingFragment;
import p20.a_2;

public final class RenterOffBoardingFragmentInjector implements a_2 {
    public final AppComponent component;

    public RenterOffBoardingFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void b(Object obj) {
        // The seven assignments run in order after the cast. A provider that throws leaves only
        // the fields after it unset.
        RenterOffBoardingFragment renterOffBoardingFragment = (RenterOffBoardingFragment) obj;
        renterOffBoardingFragment.appCoordinator = this.component.appCoordinatorProvider.get();
        renterOffBoardingFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        renterOffBoardingFragment.logger = this.component.loggerProvider.get();
        renterOffBoardingFragment.reservationRepository = this.component.reservationRepositoryProvider.get();
        renterOffBoardingFragment.dialogManager = this.component.urlBuilderProvider.get();
        renterOffBoardingFragment.reviewRepository = this.component.reviewRepositoryProvider.get();
        renterOffBoardingFragment.trackingHelper = this.component.userPreferencesProvider.get();
    }
}
