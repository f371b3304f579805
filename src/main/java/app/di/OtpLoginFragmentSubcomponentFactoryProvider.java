package app.di;

/**
 * Returns a new OTP login subcomponent factory on every call; nothing is cached.
 */
public final class OtpLoginFragmentSubcomponentFactoryProvider implements r20.h_2<Object> {
    public final AppComponent component;

    public OtpLoginFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Builds from the component's self field, not from the component itself.
     */
    @Override
    public final Object get() {
        return new OtpLoginFragmentSubcomponentFactory(this.component.self);
    }
}
