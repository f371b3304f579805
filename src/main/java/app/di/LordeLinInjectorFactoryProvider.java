package app.di;

import r20.h_2;

public final class LordeLinInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public LordeLinInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Each get() returns a new factory around component.self.
        return new LordeLinInjectorFactory(this.component.self);
    }
}
