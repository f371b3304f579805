/*
 * Builds the press modifier for an address header row. A long press calls controller.a(0) and then
 * passes the row's address to onLongPress, and a click calls onExpansionToggled. Both handlers go
 * to f_2.d.
 */
package app.listing.ui

import androidx.compose.ui.Modifier
import c2.l_2

internal class ConditionalPressModifier(
    private val controller: b3.a_2,
    private val state: ReservationListRow.AddressHeaderRow
) : (Modifier, l_2, Int) -> Modifier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: l_2, changed: Int): Modifier {
        composer.e(-1200523343)
        // Rebuilt on every invocation. controller.a(0) still runs when onLongPress is null.
        val onLongPress: () -> Unit = {
            controller.a(0)
            state.onLongPress?.invoke(state.address)
        }
        // The click handler is remembered and only rebuilt when the row changes.
        composer.e(1513320657)
        // The key is the whole row, not a single callback, so a different row value leads to a new
        // handler.
        val stateChanged = composer.I(state)
        var onClick: Any? = composer.h()
        if (stateChanged || onClick === l_2.a_2.a) {
            val newOnClick: () -> Unit = {
                state.onExpansionToggled()
            }
            onClick = newOnClick
            composer.C(onClick)
        }
        composer.G()
        val result = androidx.compose.foundation.f_2.d(modifier, onLongPress, onClick as () -> Unit)
        composer.G()
        return result
    }
}
