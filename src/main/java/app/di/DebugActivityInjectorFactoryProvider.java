package app.di;

import r20.h_2;

public final class DebugActivityInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public DebugActivityInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Each call builds a new factory bound to component.self, and nothing is cached.
        return new DebugActivityInjectorFactory(this.component.self);
    }
}
