package app.di;

import r20.h_2;

public final class RentalDetailInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public RentalDetailInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // A new factory bound to component.self is returned each call.
        return new RentalDetailInjectorFactory(this.component.self);
    }
}
