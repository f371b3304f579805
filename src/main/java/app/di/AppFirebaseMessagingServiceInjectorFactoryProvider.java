package app.di;

import r20.h_2;

public final class AppFirebaseMessagingServiceInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public AppFirebaseMessagingServiceInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns a new factory per call, wired with component.self rather than component itself.
     */
    @Override
    public final Object get() {
        return new AppFirebaseMessagingServiceInjectorFactory(component.self);
    }
}
