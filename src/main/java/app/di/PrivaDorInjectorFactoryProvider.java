package app.di;

import r20.h_2;

public final class PrivaDorInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public PrivaDorInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Every call builds a new factory around component.self.
        return new PrivaDorInjectorFactory(this.component.self);
    }
}
