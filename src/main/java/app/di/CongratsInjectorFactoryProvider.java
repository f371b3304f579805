/*
 * Supplies a CongratsInjectorFactory on demand. Every get builds a new one from the component's
 * self field rather than from the held component itself.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class CongratsInjectorFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public CongratsInjectorFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new CongratsInjectorFactory(this.component.self);
    }
}
