/*
 * Holds a one-argument Kotlin function in callback so it can serve as a CallbackRegistry.Callback.
 */
package app.callbacks;

import app.registry.CallbackRegistry;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements CallbackRegistry.Callback {
    public final Function1 callback;

    public CallbackAdapter(Function1 function1) {
        this.callback = function1;
    }
}
