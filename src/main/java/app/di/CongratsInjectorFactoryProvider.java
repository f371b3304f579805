package app.di;

public final class CongratsInjectorFactoryProvider implements r20.h_2<Object> {
    public final AppComponent component;

    public CongratsInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Each get() constructs a new factory from component.self.
     */
    @Override
    public final Object get() {
        return new CongratsInjectorFactory(this.component.self);
    }
}
