/*
 * Each get returns a new RenterInquiryActivitySubcomponentFactory built from the component's self
 * field.
 */
package app.di;

import dagger.internal.Provider;

public final class RenterInquiryFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public RenterInquiryFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new RenterInquiryActivitySubcomponentFactory(this.component.self);
    }
}
