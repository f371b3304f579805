package app.di;

/**
 * Returns a new payment history factory built from component.self on every call.
 */
public final class PaymentHistoryFragmentSubcomponentFactoryProvider implements r20.h_2<Object> {
    public final AppComponent component;

    public PaymentHistoryFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new PaymentHistoryFragmentSubcomponentFactory(this.component.self);
    }
}
