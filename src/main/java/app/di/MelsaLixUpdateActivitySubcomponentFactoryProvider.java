/*
 * Hands out a new MelsaLixUpdateActivitySubcomponentFactory on every get, built from the
 * component's self field.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class MelsaLixUpdateActivitySubcomponentFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public MelsaLixUpdateActivitySubcomponentFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new MelsaLixUpdateActivitySubcomponentFactory(this.component.self);
    }
}
