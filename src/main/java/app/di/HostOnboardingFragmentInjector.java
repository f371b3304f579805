package app.di;

import com.gardarel.authentication.onboarding.HostOnboardingFragment;
import p20.a_2;

public final class HostOnboardingFragmentInjector implements a_2 {
    public final AppComponent component;

    public HostOnboardingFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The cast and the assignment share one statement, so a wrong type throws before logger is
     * set.
     */
    @Override
    public final void b(Object obj) {
        ((HostOnboardingFragment) obj).logger = this.component.loggerProvider.get();
    }
}
