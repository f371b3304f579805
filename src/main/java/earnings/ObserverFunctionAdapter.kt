/*
 * Wraps a plain one-argument function so it can be registered as a LiveData Observer. Every
 * received value is passed straight to that function. Equality and hash code both come from the
 * wrapped function, so two adapters around the same function match. That lets a second wrapper
 * find or remove the first.
 */
package earnings

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // Equal when the other observer wraps the same function
        var result = false
        if (other is Observer<*> && other is FunctionAdapter) {
            // Only FunctionAdapter exposes the delegate, which is why both type checks above are
            // required.
            val delegate = (other as FunctionAdapter).functionDelegate
            result = this.function == delegate
        }
        return result
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
