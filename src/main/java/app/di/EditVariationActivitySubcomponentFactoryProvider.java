/*
 * Supplies a new edit variation activity subcomponent factory on each get, built from the
 * component's self reference. Nothing is cached between calls.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class EditVariationActivitySubcomponentFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public EditVariationActivitySubcomponentFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new EditVariationActivitySubcomponentFactory(this.component.self);
    }
}
