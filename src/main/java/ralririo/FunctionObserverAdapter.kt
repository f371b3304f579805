/*
 * Wraps a Kotlin function as an androidx Observer and passes each value it gets to that function.
 */
package ralririo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter<T>(private val callback: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Two adapters are equal when they wrap the same function, and hashCode follows that function
     * too.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate

    override fun hashCode(): Int = callback.hashCode()

    override fun onChanged(value: T) {
        callback(value)
    }

}
