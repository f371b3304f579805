/*
 * Adapts a ReviewEventLambda to a LiveData Observer of browser events, forwarding each change to
 * the wrapped function.
 */
package app.melsalix.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("NOTHING_TO_INLINE")
class FunctionObserver(private val function: ReviewEventLambda) : Observer<ExternalBrowserViewModel.ExternalBrowserEvent>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function, so observers that compare equal also share a hash.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: ExternalBrowserViewModel.ExternalBrowserEvent) {
        function(value)
    }
}
