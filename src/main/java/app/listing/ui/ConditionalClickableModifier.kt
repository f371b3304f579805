/*
 * Makes a Modifier clickable so that a tap calls the address header row's onExpansionToggled. In
 * buildRows, that callback adds the header's key to the expanded set or removes it.
 */
package app.listing.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ConditionalClickableModifier(
    private val state: ReservationListRow.AddressHeaderRow
) {
    @Composable
    fun Modifier.invoke(): Modifier {
        return this.clickable(
            onClick = { state.onExpansionToggled() }
        )
    }
}
