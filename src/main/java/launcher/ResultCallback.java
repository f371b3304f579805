/*
 * Result callback that reads the current function from state when each result arrives, so the
 * latest callback receives it.
 */
package launcher;

import activityresult.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

import runtime.State;

public final class ResultCallback implements ActivityResultCallback {

    public final State state;

    public ResultCallback(State state) {
        this.state = state;
    }

    @Override
    public final void onResult(Object result) {
        Function1 function1 = (Function1)this.state.getValue();
        function1.invoke(result);
    }
}
