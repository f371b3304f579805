package app.cards

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an [Observer]; two adapters are equal when they wrap the same function.
 */
class ChangeObserver<T>(
    val callback: (value: T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        callback(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter is compared by its wrapped function, not by
     * adapter identity.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return (callback == other.functionDelegate)
        }
        return false
    }

    /**
     * Hashes the callback, keeping this consistent with equals.
     */
    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = callback
}
