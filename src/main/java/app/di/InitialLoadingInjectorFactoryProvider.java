package app.di;

import wiring.ObjectProvider;

/**
 * Every get() returns a new factory that holds the component's self reference.
 */
public final class InitialLoadingInjectorFactoryProvider implements ObjectProvider<Object> {
    public final AppComponent component;

    public InitialLoadingInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = this.component;
        return new InitialLoadingInjectorFactory(appComponent.self);
    }
}
