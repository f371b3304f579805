package app.di;

import r20.h_2;

public final class ReservationInfoInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public ReservationInfoInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call yields a separate ReservationInfoInjectorFactory built from component.self.
     */
    @Override
    public final Object get() {
        return new ReservationInfoInjectorFactory(component.self);
    }
}
