/*
 * Wraps a function as a LiveData Observer that forwards each value to it. Equality and hash come
 * from the wrapped function, so two wrappers around the same callback match.
 */
package app.host.onboarding

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver<T>(private val callback: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    // Observers wrapping the same callback are treated as equal.
    override fun equals(other: Any?): Boolean {
        var z: Boolean = false
        // Both type checks must pass, so an Observer that does not expose a delegate function is
        // never equal, even if it runs the same code.
        if (other is Observer<*> && other is FunctionAdapter) {
            if (this.callback == other.getFunctionDelegate()) {
                z = true
            }
        }
        return z
    }

    override fun getFunctionDelegate(): Function<*> = this.callback

    override fun onChanged(t: T): Unit = this.callback(t)

    override fun hashCode(): Int = this.callback.hashCode()
}
