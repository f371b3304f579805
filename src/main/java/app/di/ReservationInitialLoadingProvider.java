package app.di;

import r20.h_2;

public final class ReservationInitialLoadingProvider implements h_2<Object> {
    public final AppComponent component;

    public ReservationInitialLoadingProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Each get() yields a fresh ReservationInitialLoadingInjectorProvider wrapping component.self.
     */
    @Override
    public final Object get() {
        return new ReservationInitialLoadingInjectorProvider(component.self);
    }
}
