package app.di;

import r20.h_2;

public final class TrackInvitesInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public TrackInvitesInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a new TrackInvitesInjectorFactory per call, holding component.self.
     */
    @Override
    public final Object get() {
        return new TrackInvitesInjectorFactory(component.self);
    }
}
