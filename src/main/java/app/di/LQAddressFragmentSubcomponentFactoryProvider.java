package app.di;

public final class LQAddressFragmentSubcomponentFactoryProvider implements r20.h_2<Object> {
    public final AppComponent component;

    public LQAddressFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Returns a fresh address factory built from component.self each time.
     */
    @Override
    public final Object get() {
        return new LQAddressFragmentSubcomponentFactory(this.component.self);
    }
}
