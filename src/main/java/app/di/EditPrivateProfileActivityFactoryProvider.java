/*
 * Returns a new EditPrivateProfileActivitySubcomponentFactory on every get, passing the held
 * NeighborAppComponent's self field rather than the component itself.
 */
package app.di;

import dagger.internal.Provider;

public final class EditPrivateProfileActivityFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public EditPrivateProfileActivityFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new EditPrivateProfileActivitySubcomponentFactory(this.component.self);
    }
}
