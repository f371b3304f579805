package app.di;

public final class CreateAccountFragmentInjectorFactoryProvider implements r20.h_2<Object> {
    public final AppComponent component;

    public CreateAccountFragmentInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Each get() returns a new injector factory built from component.self.
     */
    @Override
    public final Object get() {
        return new CreateAccountFragmentInjectorFactory(this.component.self);
    }
}
