package app.di;

import r20.h_2;

public final class ReservationActivityInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public ReservationActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Every get() allocates another ReservationActivityInjectorFactory using component.self.
     */
    @Override
    public final Object get() {
        return new ReservationActivityInjectorFactory(component.self);
    }
}
