/*
 * Supplies a new public listing activity subcomponent factory on every get, built from the
 * AppComponent's self reference. Nothing is cached.
 */
package app.di;

import wiring.ObjectProvider;

public final class PublicListingActivitySubcomponentFactoryProvider implements ObjectProvider<Object> {
    public final AppComponent component;

    public PublicListingActivitySubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = this.component;
        return new PublicListingActivitySubcomponentFactory(appComponent.self);
    }
}
