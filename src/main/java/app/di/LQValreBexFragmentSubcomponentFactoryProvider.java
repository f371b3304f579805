package app.di;

import r20.h_2;

public final class LQValreBexFragmentSubcomponentFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public LQValreBexFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Returns a new LQValreBexFragmentSubcomponentFactory on every call, bound to
        // component.self.
        return new LQValreBexFragmentSubcomponentFactory(this.component.self);
    }
}
