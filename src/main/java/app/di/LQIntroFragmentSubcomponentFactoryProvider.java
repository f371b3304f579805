package app.di;

import r20.h_2;

public final class LQIntroFragmentSubcomponentFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public LQIntroFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Every call returns a new factory wrapping component.self.
        return new LQIntroFragmentSubcomponentFactory(this.component.self);
    }
}
