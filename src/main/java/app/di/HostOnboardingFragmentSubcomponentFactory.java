package app.di;

import com.gardarel.authentication.onboarding.HostOnboardingFragment;
import dagger.android.AndroidInjector;

public final class HostOnboardingFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final NeighborAppComponent component;

    public HostOnboardingFragmentSubcomponentFactory(NeighborAppComponent component) {
        this.component = component;
    }

    /**
     * Throws ClassCastException or NullPointerException for bad input. Otherwise returns a new
     * injector over this component.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        ((HostOnboardingFragment) instance).getClass();
        return new HostOnboardingFragmentInjector(this.component);
    }
}
