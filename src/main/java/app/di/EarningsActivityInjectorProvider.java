package app.di;

import r20.h_2;

public final class EarningsActivityInjectorProvider implements h_2<Object> {
    public final AppComponent component;

    public EarningsActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a fresh factory bound to component.self; nothing is cached here.
     */
    @Override
    public final Object get() {
        return new EarningsActivityInjectorFactory(component.self);
    }
}
