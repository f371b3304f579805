/*
 * Adapts a plain callback to a LiveData Observer, forwarding each changed value to it.
 */
package app.emailconfirmation.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer adapter for callbacks.
 * Wraps a callback function in an Observer implementation.
 */
internal class CallbackObserver<T>(
    private val callback: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    
    override fun onChanged(value: T) {
        callback(value)
    }
    
    override fun getFunctionDelegate(): Function<*> {
        return callback
    }
    
    /**
     * Two adapters are equal when they wrap the same callback, and hashCode matches, so a fresh
     * wrapper around the same function compares equal to an earlier one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate
    }
    
    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
