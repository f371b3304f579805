package app.di;

import r20.h_2;

public final class ResendVerificationEmailFragmentInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public ResendVerificationEmailFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a new factory on each call; component.self is what it receives.
     */
    @Override
    public final Object get() {
        return new ResendVerificationEmailFragmentInjectorFactory(component.self);
    }
}
