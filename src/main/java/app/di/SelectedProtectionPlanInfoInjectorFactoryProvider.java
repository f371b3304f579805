package app.di;

import r20.h_2;

public final class SelectedProtectionPlanInfoInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public SelectedProtectionPlanInfoInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Each get() returns a new factory, bound to component.self.
        return new SelectedProtectionPlanInfoInjectorFactory(this.component.self);
    }
}
