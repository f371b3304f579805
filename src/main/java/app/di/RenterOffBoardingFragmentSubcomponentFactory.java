package app.di;

import com.gardarel.rentals.offboarding.RenterOffBoardingFragment;
import p20.a_2;

public final class RenterOffBoardingFragmentSubcomponentFactory implements a_2.a_3 {
    public final AppComponent component;

    public RenterOffBoardingFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Each call type-checks the argument and then builds a new injector. The argument itself is
     * not retained.
     */
    @Override
    public final a_2 a(Object obj) {
        ((RenterOffBoardingFragment) obj).getClass();
        return new RenterOffBoardingFragmentInjector(this.component);
    }
}
