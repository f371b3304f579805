package app.di;

public final class CynoMexFragmentSubcomponentFactoryProvider implements r20.h_2<Object> {
    public final AppComponent component;

    public CynoMexFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Each call constructs a new features factory from component.self.
     */
    @Override
    public final Object get() {
        return new CynoMexFragmentSubcomponentFactory(this.component.self);
    }
}
