/*
 * Adapts an untyped function to a LiveData Observer, calling it with each value.
 */
package app.quantity.callbacks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("NOTHING_TO_INLINE")
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    /**
     * Uses the same function as equals, so wrappers that compare equal also hash alike.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
