package app.di;

import r20.h_2;

public final class AuthFollowUpInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public AuthFollowUpInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Builds a fresh AuthFollowUpInjectorFactory on each call, bound to component.self.
     */
    @Override
    public final Object get() {
        return new AuthFollowUpInjectorFactory(component.self);
    }
}
