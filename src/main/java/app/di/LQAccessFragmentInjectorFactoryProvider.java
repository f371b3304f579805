package app.di;

import r20.h_2;

public final class LQAccessFragmentInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public LQAccessFragmentInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // A new factory over component.self is returned on each get().
        return new LQAccessFragmentInjectorFactory(this.component.self);
    }
}
