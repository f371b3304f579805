/*
 * Hands out a new AuthActivitySubcomponentFactory on each get, built from the component's self
 * field rather than the component itself.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class AuthActivityFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public AuthActivityFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AuthActivitySubcomponentFactory(this.component.self);
    }
}
