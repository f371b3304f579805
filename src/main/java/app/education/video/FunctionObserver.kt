/*
 * Adapts a plain Kotlin function into a LiveData Observer. Equality and hashing follow the wrapped
 * function, so two adapters around the same function count as one observer, for example in
 * removeObserver.
 */
package app.education.video

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val callback: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = callback

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return callback == other.functionDelegate
    }

    override fun hashCode(): Int = callback.hashCode()

    override fun onChanged(value: T) = callback(value)
}
