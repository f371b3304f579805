/*
 * Supplies a new search page activity subcomponent factory on every get, built from the
 * AppComponent's self reference. Nothing is cached.
 */
package app.di;

import wiring.ObjectProvider;

public final class SearchPageActivitySubcomponentFactoryProvider implements ObjectProvider<Object> {
    public final AppComponent component;

    public SearchPageActivitySubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = this.component;
        return new SearchPageActivitySubcomponentFactory(appComponent.self);
    }
}
