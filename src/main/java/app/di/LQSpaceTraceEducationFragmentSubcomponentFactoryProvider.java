package app.di;

/**
 * Every get() builds a new factory from component.self; earlier instances are not reused.
 */
public final class LQSpaceTraceEducationFragmentSubcomponentFactoryProvider implements r20.h_2<Object> {
    public final AppComponent component;

    public LQSpaceTraceEducationFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new LQSpaceTraceEducationFragmentSubcomponentFactory(this.component.self);
    }
}
