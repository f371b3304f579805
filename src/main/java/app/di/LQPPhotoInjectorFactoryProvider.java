package app.di;

import r20.h_2;

public final class LQPPhotoInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public LQPPhotoInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Each get() builds a new factory around component.self.
        return new LQPPhotoInjectorFactory(this.component.self);
    }
}
