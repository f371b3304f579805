/*
 * Each get builds a new HowReferralWorksActivitySubcomponentFactory from the self field of the
 * component captured at construction, and nothing is cached between calls.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;


public final class HowReferralWorksActivitySubcomponentFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public HowReferralWorksActivitySubcomponentFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new HowReferralWorksActivitySubcomponentFactory(component.self);
    }
}
