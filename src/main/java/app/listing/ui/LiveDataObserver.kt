/*
 * Adapts a lambda into a LiveData Observer that passes on each value and compares equal by the
 * lambda it wraps.
 */
package app.listing.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LiveDataObserver(private val callback: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = callback

    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun equals(other: Any?): Boolean {
        // Another wrapper holding an equal lambda counts as equal.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return callback == other.functionDelegate
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
