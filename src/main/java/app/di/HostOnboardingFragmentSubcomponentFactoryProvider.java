package app.di;

import r20.h_2;

public final class HostOnboardingFragmentSubcomponentFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public HostOnboardingFragmentSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Every call allocates another factory over component.self; callers needing one instance must
     * keep it.
     */
    @Override
    public final Object get() {
        return new HostOnboardingFragmentSubcomponentFactory(component.self);
    }
}
