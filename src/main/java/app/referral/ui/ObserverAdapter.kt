/*
 * Adapts a Kotlin function into a LiveData Observer and forwards each changed value to it.
 */
package app.referral.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val callback: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = callback

    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping the same callback, and
     * hashCode matches that rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return callback == other.functionDelegate
        }
        return false
    }

    override fun hashCode() = callback.hashCode()

    override fun onChanged(t: T) = callback.invoke(t)
}
