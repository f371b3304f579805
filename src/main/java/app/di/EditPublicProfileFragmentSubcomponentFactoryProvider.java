/*
 * Each get() creates a new EditPublicProfileFragmentSubcomponentFactory from component.self and
 * returns it typed as Object, so callers cast it.
 */
package app.di;

import r20.h_2;

public final class EditPublicProfileFragmentSubcomponentFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public EditPublicProfileFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new EditPublicProfileFragmentSubcomponentFactory(this.component.self);
    }
}
