/*
 * Each get call creates an EditPublicProfileActivitySubcomponentFactory bound to the component's
 * self field; nothing is cached between calls.
 */
package app.di;

import dagger.internal.Provider;

public final class EditPublicProfileActivityFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public EditPublicProfileActivityFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new EditPublicProfileActivitySubcomponentFactory(this.component.self);
    }
}
