/*
 * Adapts a function into a LiveData Observer whose equality and hash follow the wrapped function,
 * so wrappers of one function match.
 */
package app.listing.pricing

import androidx.lifecycle.Observer

class FunctionObserver<V>(
    private val function: (V) -> Unit
) : Observer<V> {
    override fun onChanged(value: V) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
