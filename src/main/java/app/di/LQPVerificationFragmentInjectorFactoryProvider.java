/*
 * Each get call creates a new LQPVerificationFragmentInjectorFactory from the self field of the
 * component passed to the constructor.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQPVerificationFragmentInjectorFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQPVerificationFragmentInjectorFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new LQPVerificationFragmentInjectorFactory(component.self);
    }
}
