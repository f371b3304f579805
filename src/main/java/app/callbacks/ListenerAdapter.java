/*
 * Holds a one-argument Kotlin function in callback so it can serve as a CallbackRegistry.Listener.
 */
package app.callbacks;

import app.registry.CallbackRegistry;

import kotlin.jvm.functions.Function1;

public final class ListenerAdapter implements CallbackRegistry.Listener {
    public final Function1 callback;

    public ListenerAdapter(Function1 function1) {
        this.callback = function1;
    }
}
