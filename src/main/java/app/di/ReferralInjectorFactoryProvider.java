/*
 * Each get call constructs a fresh ReferralInjectorFactory from the self field of the component
 * captured at construction.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;


public final class ReferralInjectorFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public ReferralInjectorFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ReferralInjectorFactory(component.self);
    }
}
