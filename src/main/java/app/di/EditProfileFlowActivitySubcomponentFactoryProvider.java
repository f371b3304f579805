/*
 * Each get returns a new EditProfileFlowActivitySubcomponentFactory built from the self field of
 * the component held since construction.
 */
package app.di;

import r20.h_2;

public final class EditProfileFlowActivitySubcomponentFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public EditProfileFlowActivitySubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new EditProfileFlowActivitySubcomponentFactory(component.self);
    }
}
