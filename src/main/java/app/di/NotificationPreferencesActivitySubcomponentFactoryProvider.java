/*
 * Each get() builds a new NotificationPreferencesActivitySubcomponentFactory from component.self,
 * returned as Object.
 */
package app.di;

import r20.h_2;

public final class NotificationPreferencesActivitySubcomponentFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public NotificationPreferencesActivitySubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new NotificationPreferencesActivitySubcomponentFactory(this.component.self);
    }
}
