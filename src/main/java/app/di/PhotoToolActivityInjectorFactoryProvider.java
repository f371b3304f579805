/*
 * Supplies a new PhotoToolActivityInjectorFactory on each get, built from the component's self
 * field.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;
public final class PhotoToolActivityInjectorFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public PhotoToolActivityInjectorFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new PhotoToolActivityInjectorFactory(this.component.self);
    }
}
