package app.di;

import r20.h_2;

public final class LQPBioFragmentInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public LQPBioFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * No caching; each call returns a new factory over component.self.
     */
    @Override
    public final Object get() {
        return new LQPBioFragmentInjectorFactory(component.self);
    }
}
