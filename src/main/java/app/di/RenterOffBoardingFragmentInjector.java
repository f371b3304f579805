/*
 * Fills a RenterOffBoardingFragment with seven values from the component's providers, asking each
 * of them again on every inject, in the written order.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.offboarding.RenterOffBoardingFragment;
import dagger.android.AndroidInjector;

public final class RenterOffBoardingFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public RenterOffBoardingFragmentInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        RenterOffBoardingFragment instance = (RenterOffBoardingFragment) o;
        instance.appCoordinator = this.component.appCoordinator.get();
        instance.factory = this.component.viewModelFactory.get();
        instance.logger = this.component.logger.get();
        // Up to here the field names match their providers.
        instance.reservationRepository = this.component.reservationRepository.get();
        // dialogManager is filled from the URL builder provider.
        instance.dialogManager = this.component.urlBuilder.get();
        instance.reviewRepository = this.component.reviewRepository.get();
        // trackingHelper is filled from the user preferences provider.
        instance.trackingHelper = this.component.userPreferences.get();
    }
}
