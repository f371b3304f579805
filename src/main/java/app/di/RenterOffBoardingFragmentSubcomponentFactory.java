/*
 * create() checks that its argument is a RenterOffBoardingFragment and returns a new
 * RenterOffBoardingFragmentInjector over the same component; null or a wrong type throws first.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.offboarding.RenterOffBoardingFragment;
import dagger.android.AndroidInjector;

public final class RenterOffBoardingFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public RenterOffBoardingFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((RenterOffBoardingFragment) instance).getClass();
        return new RenterOffBoardingFragmentInjector(this.component);
    }
}
