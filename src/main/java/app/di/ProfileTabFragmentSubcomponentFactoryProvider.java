/*
 * Each get() returns a new ProfileTabFragmentSubcomponentFactory bound to component.self, typed as
 * Object.
 */
package app.di;

import r20.h_2;

public final class ProfileTabFragmentSubcomponentFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public ProfileTabFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new ProfileTabFragmentSubcomponentFactory(this.component.self);
    }
}
