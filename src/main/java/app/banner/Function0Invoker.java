package app.banner;

import alerter.Action;
import kotlin.jvm.functions.Function0;

/**
 * A simple Action implementation that invokes a Function0 (zero-argument function)
 * when the action is executed.
 *
 * This class can be used as a convenience to convert Function0 instances into Action objects.
 *
 * @param callback
 *     The Function0 (a Kotlin lambda with no parameters
 *     and no return value) that will be invoked when this action is run.
 */
public final class Function0Invoker implements Action {
    public final Function0 callback;

    @Override
    public final void run() {
        // A null callback makes run() a no-op rather than a NullPointerException. Whatever
        // invoke() returns is discarded.
        if (callback != null) {
            callback.invoke();
        }
    }

    public Function0Invoker(Function0 callback) {
        this.callback = callback;
    }
}
