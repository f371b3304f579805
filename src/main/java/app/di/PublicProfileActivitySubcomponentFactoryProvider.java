/*
 * Supplies a new public profile activity subcomponent factory on every get, built from the
 * AppComponent's self reference. Nothing is cached.
 */
package app.di;

import wiring.ObjectProvider;

public final class PublicProfileActivitySubcomponentFactoryProvider implements ObjectProvider<Object> {
    public final AppComponent component;

    public PublicProfileActivitySubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = this.component;
        return new PublicProfileActivitySubcomponentFactory(appComponent.self);
    }
}
