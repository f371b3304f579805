package app.di;

import r20.h_2;

public final class HowReferralWorksActivitySubcomponentFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public HowReferralWorksActivitySubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Every call creates a new subcomponent factory, passing component.self instead of component.
     */
    @Override
    public final Object get() {
        return new HowReferralWorksActivitySubcomponentFactory(component.self);
    }
}
