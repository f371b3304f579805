/*
 * Each get returns a new PublicProfileFragmentSubcomponentFactory built from the stored
 * component's self field.
 */
package app.di;

import r20.h_2;

public final class PublicProfileFragmentSubcomponentFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public PublicProfileFragmentSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PublicProfileFragmentSubcomponentFactory(component.self);
    }
}
