/*
 * Wraps a lambda as a LiveData observer whose equality and hash follow the wrapped lambda, so two
 * wrappers of the same lambda count as one observer.
 */
package app.listing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function into an Observer
class FunctionObserver(
    private val onChange: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = onChange
    override fun onChanged(t: Any?) = onChange(t)
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && onChange == other.functionDelegate
    override fun hashCode(): Int = onChange.hashCode()
}
