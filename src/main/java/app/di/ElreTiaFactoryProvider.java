/*
 * Each get call builds a new ElreTiaFragmentSubcomponentFactory from the component's self field;
 * the provider keeps no state besides that component.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class ElreTiaFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public ElreTiaFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ElreTiaFragmentSubcomponentFactory(this.component.self);
    }
}
