/*
 * Wraps a plain function as a LiveData Observer that passes each new value straight to it. It
 * exposes the function through FunctionAdapter so that equality and hashing follow the wrapped
 * function.
 */
package app.reservation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // equal to any function-backed observer that wraps the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else false

    /**
     * Hashes only the function, so wrappers that are equal also hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
