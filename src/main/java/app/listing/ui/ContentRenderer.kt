/*
 * Re-invokes ItemCard with the captured modifier and reservation row.
 */
package app.listing.ui

import androidx.compose.ui.Modifier
import c2.l_2

internal class ContentRenderer(
    private val changedFlags: Int,
    private val modifier: Modifier,
    private val state: ReservationListRow.ReservationRow
) : (l_2, Int) -> Unit {
    /**
     * force is ignored, and changedFlags is ORed with 1.
     */
    override fun invoke(composer: l_2, force: Int) {
        ItemCard(c2.j2_2.a(changedFlags or 1), composer, modifier, state)
    }
}
