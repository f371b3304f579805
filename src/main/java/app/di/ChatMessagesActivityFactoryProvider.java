/*
 * Supplies a typed AndroidInjector.Factory. Each get builds a ChatMessagesActivityInjector from
 * the component's self field, so that injector class also serves as the factory.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class ChatMessagesActivityFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final DaggerNeighborAppComponent component;

    public ChatMessagesActivityFactoryProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector.Factory<?> get() {
        return new ChatMessagesActivityInjector(this.component.self);
    }
}
