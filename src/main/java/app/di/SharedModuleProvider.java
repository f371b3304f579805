/*
 * Each get returns a new TabSelector; getClass on the module only throws NullPointerException if
 * the module is null.
 */
package app.di;

import app.navigation4.TabSelector;
import dagger.internal.Factory;

public final class SharedModuleProvider implements Factory {
    public final AppModule module;

    public SharedModuleProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        module.getClass();
        return new TabSelector();
    }
}
