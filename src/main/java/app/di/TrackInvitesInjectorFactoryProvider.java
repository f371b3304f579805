/*
 * Each get creates a new TrackInvitesInjectorFactory from the self field of the component passed
 * to the constructor.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;


public final class TrackInvitesInjectorFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public TrackInvitesInjectorFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new TrackInvitesInjectorFactory(component.self);
    }
}
