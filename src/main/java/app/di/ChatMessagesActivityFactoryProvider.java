package app.di;

import dagger.internal.Provider;

public final class ChatMessagesActivityFactoryProvider implements Provider<Object> {
    public final NeighborAppComponent component;

    public ChatMessagesActivityFactoryProvider(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Each get() returns a new instance built on component.self, with nothing cached here.
        return new ChatMessagesActivityInjector(this.component.self);
    }
}
