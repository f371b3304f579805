/*
 * Each get builds a new RentalNextStepsFragmentSubcomponentFactory from the component's self
 * field.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class RentalNextStepsFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public RentalNextStepsFragmentSubcomponentFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new RentalNextStepsFragmentSubcomponentFactory(this.component.self);
    }
}
