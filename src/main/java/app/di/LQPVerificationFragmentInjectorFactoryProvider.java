package app.di;

import r20.h_2;

public final class LQPVerificationFragmentInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public LQPVerificationFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Allocates a new LQPVerificationFragmentInjectorFactory per call over component.self.
     */
    @Override
    public final Object get() {
        return new LQPVerificationFragmentInjectorFactory(component.self);
    }
}
