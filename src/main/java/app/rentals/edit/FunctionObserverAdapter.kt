/*
 * Turns a function into a LiveData Observer that forwards each value to it. Equality and hashCode
 * follow the wrapped function, so two adapters around one function count as one observer.
 */
package app.rentals.edit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) (function == other.functionDelegate) else false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
