/*
 * Wraps a one-argument function as a LiveData Observer and passes each changed value to it.
 * Equality and hash follow the wrapped function, so two adapters around the same function compare
 * equal.
 */
package app.referral2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ChangeListenerAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
