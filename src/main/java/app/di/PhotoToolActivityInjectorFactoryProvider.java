package app.di;

/**
 * Each get() yields a new injector factory built from component.self.
 */
public final class PhotoToolActivityInjectorFactoryProvider implements r20.h_2<Object> {
    public final AppComponent component;

    public PhotoToolActivityInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new PhotoToolActivityInjectorFactory(this.component.self);
    }
}
