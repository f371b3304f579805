package app.di;

import r20.h_2;

public final class LQDiscountFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public LQDiscountFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Each get() returns a new LQDiscountInjectorProvider bound to component.self.
        return new LQDiscountInjectorProvider(this.component.self);
    }
}
