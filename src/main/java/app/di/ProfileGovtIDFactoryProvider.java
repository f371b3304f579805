/*
 * Returns a new ProfileGovtIDInjectorProvider per get, built from the held NeighborAppComponent's
 * self field.
 */
package app.di;

import dagger.internal.Provider;

public final class ProfileGovtIDFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public ProfileGovtIDFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ProfileGovtIDInjectorProvider(this.component.self);
    }
}
