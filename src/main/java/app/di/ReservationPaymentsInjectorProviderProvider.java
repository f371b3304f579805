package app.di;

/**
 * Builds a new provider from component.self on each get().
 */
public final class ReservationPaymentsInjectorProviderProvider implements r20.h_2<Object> {
    public final AppComponent component;

    public ReservationPaymentsInjectorProviderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new ReservationPaymentsInjectorProvider(this.component.self);
    }
}
