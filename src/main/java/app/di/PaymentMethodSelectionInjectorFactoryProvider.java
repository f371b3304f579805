package app.di;

import r20.h_2;

public final class PaymentMethodSelectionInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public PaymentMethodSelectionInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // A new factory is bound to component.self on each call.
        return new PaymentMethodSelectionInjectorFactory(this.component.self);
    }
}
