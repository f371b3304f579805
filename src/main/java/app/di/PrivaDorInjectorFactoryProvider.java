/*
 * Each get() returns a new PrivaDorInjectorFactory over component.self, typed as an
 * AndroidInjector.Factory, so callers need no cast to use it.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class PrivaDorInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final DaggerNeighborAppComponent component;

    public PrivaDorInjectorFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector.Factory<?> get() {
        return new PrivaDorInjectorFactory(this.component.self);
    }
}
