package app.di;

public final class MelsaLixUpdateActivitySubcomponentFactoryProvider implements r20.h_2<Object> {
    public final AppComponent component;

    public MelsaLixUpdateActivitySubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() returns a new factory built from component.self; nothing is cached.
     */
    @Override
    public final Object get() {
        return new MelsaLixUpdateActivitySubcomponentFactory(this.component.self);
    }
}
