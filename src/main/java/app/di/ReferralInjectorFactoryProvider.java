package app.di;

import r20.h_2;

public final class ReferralInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public ReferralInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Builds a new factory on each call, using component.self.
     */
    @Override
    public final Object get() {
        return new ReferralInjectorFactory(component.self);
    }
}
