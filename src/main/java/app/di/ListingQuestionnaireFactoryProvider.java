/*
 * Each get creates a new ListingQuestionnaireInjectorProvider from the component's self field, so
 * callers never receive a shared instance from here.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class ListingQuestionnaireFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public ListingQuestionnaireFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ListingQuestionnaireInjectorProvider(this.component.self);
    }
}
