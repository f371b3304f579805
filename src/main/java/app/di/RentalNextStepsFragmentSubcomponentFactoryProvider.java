package app.di;

/**
 * Every get() returns a fresh rental next-steps factory built from component.self.
 */
public final class RentalNextStepsFragmentSubcomponentFactoryProvider implements r20.h_2<Object> {
    public final AppComponent component;

    public RentalNextStepsFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new RentalNextStepsFragmentSubcomponentFactory(this.component.self);
    }
}
