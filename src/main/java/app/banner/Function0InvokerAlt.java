package app.banner;

import alerter.Action;
import kotlin.jvm.functions.Function0;

/**
 * A simple implementation of the Action interface that wraps a Function0.
 *
 * @param callback A Kotlin lambda or function with no parameters and no return value (Function0).
 *                 This will be invoked when the action is run.
 */
public final class Function0InvokerAlt implements Action {
    public final Function0 callback;

    @Override
    public final void run() {
        // With no callback, run() does nothing; invoke()'s result is dropped.
        if (callback != null) {
            callback.invoke();
        }
    }

    public Function0InvokerAlt(Function0 callback) {
        this.callback = callback;
    }
}
