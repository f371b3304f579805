/*
 * Supplies chat dialog injector factories; each get() builds a fresh
 * ChatDialogFragmentSubcomponentFactory bound to component.self, so no two callers share one
 * factory instance.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class ChatDialogFragmentSubcomponentFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final DaggerNeighborAppComponent component;

    public ChatDialogFragmentSubcomponentFactoryProvider(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector.Factory<?> get() {
        return new ChatDialogFragmentSubcomponentFactory(this.component.self);
    }
}
