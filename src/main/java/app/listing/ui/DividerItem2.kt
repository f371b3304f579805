/*
 * Lazy-list item content that draws a ReservationRowCard for one reservation row, using the
 * modifier that c_2.a returns for a bare Modifier.
 */
package app.listing.ui

import androidx.compose.animation.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import lazylist.LazyItemScope

internal class DividerItem2(
    private val state: ReservationListRow.ReservationRow
) {
    @Composable
    fun LazyItemScope.invoke() {
        ReservationRowCard(
            state = state,
            modifier = c_2.a(
                Modifier
            )
        )
    }
}
