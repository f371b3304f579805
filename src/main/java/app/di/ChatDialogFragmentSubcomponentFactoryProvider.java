package app.di;

import r20.h_2;

public final class ChatDialogFragmentSubcomponentFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public ChatDialogFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Returns a new factory on every call, bound to the component's self reference.
        return new ChatDialogFragmentSubcomponentFactory(this.component.self);
    }
}
