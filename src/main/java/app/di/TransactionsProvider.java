package app.di;

import r20.h_2;

public final class TransactionsProvider implements h_2<Object> {
    public final AppComponent component;

    public TransactionsProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a new TransactionsInjectorProvider per call, bound to component.self.
     */
    @Override
    public final Object get() {
        return new TransactionsInjectorProvider(component.self);
    }
}
