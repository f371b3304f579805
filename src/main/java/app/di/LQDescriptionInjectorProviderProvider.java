/*
 * Each get returns a new LQDescriptionInjectorProvider built from the component's self field.
 */
package app.di;

import dagger.internal.Provider;

import di.DaggerNeighborAppComponent;

public final class LQDescriptionInjectorProviderProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQDescriptionInjectorProviderProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new LQDescriptionInjectorProvider(this.component.self);
    }
}
