package app.di;

/**
 * Creates a new provider from component.self on each get(); no caching.
 */
public final class LQDescriptionInjectorProviderProvider implements r20.h_2<Object> {
    public final AppComponent component;

    public LQDescriptionInjectorProviderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Each call yields a distinct instance built from component.self.
     */
    @Override
    public final Object get() {
        return new LQDescriptionInjectorProvider(this.component.self);
    }
}
