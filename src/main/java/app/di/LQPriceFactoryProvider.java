package app.di;

import r20.h_2;

public final class LQPriceFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public LQPriceFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Each call returns a new LQPriceInjectorProvider bound to component.self.
        return new LQPriceInjectorProvider(this.component.self);
    }
}
