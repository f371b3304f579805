/*
 * Each get() builds a new DebugActivityInjectorFactory from component.self; nothing is cached
 * between calls, so two calls yield two distinct factories.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class DebugActivityInjectorFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public DebugActivityInjectorFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new DebugActivityInjectorFactory(this.component.self);
    }
}
