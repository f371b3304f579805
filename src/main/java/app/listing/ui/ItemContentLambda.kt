/*
 * Lazy-list item content that passes the loaded screen state, an address header row as style, and
 * the padding value to ItemCard with a plain Modifier.
 */
package app.listing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import lazylist.LazyItemScope

internal class ItemContentLambda(
    private val state: ScreenState.LoadedScreenState,
    private val style: ReservationListRow.AddressHeaderRow,
    private val padding: Long
) {
    @Composable
    fun LazyItemScope.invoke() {
        ItemCard(
            state = state,
            style = style,
            padding = padding,
            modifier = Modifier
        )
    }
}
