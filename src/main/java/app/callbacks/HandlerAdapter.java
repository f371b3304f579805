/*
 * Holds a one-argument Kotlin function in callback so it can serve as a CallbackRegistry.Handler.
 */
package app.callbacks;

import app.registry.CallbackRegistry;

import kotlin.jvm.functions.Function1;

public final class HandlerAdapter implements CallbackRegistry.Handler {
    public final Function1 callback;

    public HandlerAdapter(Function1 function1) {
        this.callback = function1;
    }
}
