/*
 * Holds only the component passed in and creates LQValreBexFragmentSubcomponentFactory instances
 * from it; the result is typed as Object, so callers cast it to the type they expect.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQValreBexFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final DaggerNeighborAppComponent component;

    public LQValreBexFragmentSubcomponentFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Returns a new LQValreBexFragmentSubcomponentFactory on every call, bound to
        // component.self.
        return new LQValreBexFragmentSubcomponentFactory(this.component.self);
    }
}
