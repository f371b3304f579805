/*
 * Each get() returns a new LordeLinInjectorFactory over component.self, typed as an
 * AndroidInjector.Factory, so callers receive that type without a cast.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class LordeLinInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final DaggerNeighborAppComponent component;

    public LordeLinInjectorFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector.Factory<?> get() {
        return new LordeLinInjectorFactory(this.component.self);
    }
}
