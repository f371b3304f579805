/*
 * Adapts a Kotlin function into a LiveData Observer; equality and hashing follow the wrapped
 * function, so two wrappers of one function count as the same observer.
 */
package app.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionChangeObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
