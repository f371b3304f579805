package app.di;

import dagger.internal.Provider;

public final class ListingQuestionnaireFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public ListingQuestionnaireFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // No instance is kept. Every get() builds a new one on component.self.
        return new ListingQuestionnaireInjectorProvider(this.component.self);
    }
}
