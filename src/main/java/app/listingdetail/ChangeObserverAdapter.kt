/*
 * Wraps an EventHandlerLambda as a LiveData Observer and passes each changed value straight to
 * that function.
 */
package app.listingdetail

import androidx.lifecycle.Observer
import com.gardarel.listings.preview.details.EventHandlerLambda
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ChangeObserverAdapter(
    private val function: EventHandlerLambda,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two adapters built over the same function
     * compare equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
        function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(s: Any?) {
        function(s)
    }
}
