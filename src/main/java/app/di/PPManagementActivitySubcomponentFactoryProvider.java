package app.di;

import wiring.ObjectProvider;

/**
 * Every get() builds a new factory, bound to the component's self reference.
 */
public final class PPManagementActivitySubcomponentFactoryProvider implements ObjectProvider<Object> {
    public final AppComponent component;

    public PPManagementActivitySubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = this.component;
        return new PPManagementActivitySubcomponentFactory(appComponent.self);
    }
}
