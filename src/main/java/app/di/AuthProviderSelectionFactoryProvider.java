package app.di;

import wiring.ObjectProvider;

/**
 * Every get() returns a new injector provider that holds the component's self reference.
 */
public final class AuthProviderSelectionFactoryProvider implements ObjectProvider<Object> {
    public final AppComponent component;

    public AuthProviderSelectionFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = this.component;
        return new AuthProviderSelectionInjectorProvider(appComponent.self);
    }
}
