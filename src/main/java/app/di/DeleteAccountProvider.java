/*
 * Each get returns a new DeleteAccountInjectorProvider built from the stored component's self
 * field.
 */
package app.di;

import r20.h_2;

public final class DeleteAccountProvider implements h_2<Object> {
    public final AppComponent component;

    public DeleteAccountProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new DeleteAccountInjectorProvider(component.self);
    }
}
