/*
 * Adapts the side-effect handler to a LiveData Observer, forwarding each emitted effect to it.
 */
package app.menu.dropdown

import androidx.lifecycle.Observer
import app.menu.dropdown.EarningsViewModel.SideEffect

internal class FunctionObserver(
    private val function: CreateDocumentHandler
) : Observer<SideEffect> {

    override fun onChanged(value: SideEffect) {
        function.invoke(value)
    }

    /**
     * Equality follows the wrapped handler, so two wrappers around one handler count as the same
     * observer.
     */
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
