/*
 * Defers creation of the Firebase messaging service's injector factory: each get call builds a new
 * AppFirebaseMessagingServiceInjectorFactory from the stored component's self field, and nothing
 * is cached between calls.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class AppFirebaseMessagingServiceInjectorFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public AppFirebaseMessagingServiceInjectorFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AppFirebaseMessagingServiceInjectorFactory(component.self);
    }
}
