/*
 * Adapts a function to a LiveData Observer. Equality and hash follow the wrapped function, so two
 * wrappers of the same function instance compare equal.
 */
package checkout.flow

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any observer that exposes an equal function delegate matches, even if it is a different
        // class.
        return (other is Observer<*> && other is FunctionAdapter &&
            function == other.getFunctionDelegate())
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: T) = function(value)
}
