/*
 * Every get() returns a new ElsaVexInjectorFactory built on component.self, typed as Object.
 */
package app.di;

import r20.h_2;

public final class ElsaVexInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public ElsaVexInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new ElsaVexInjectorFactory(this.component.self);
    }
}
