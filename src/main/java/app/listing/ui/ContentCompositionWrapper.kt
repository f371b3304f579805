/*
 * Re-invokes AddressHeaderItem with the captured screen state, row, offset and modifier.
 */
package app.listing.ui

import androidx.compose.ui.Modifier
import c2.l_2

internal class ContentCompositionWrapper(
    private val contentState: ScreenState.LoadedScreenState,
    private val state: ReservationListRow.AddressHeaderRow,
    private val offset: Long,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (l_2, Int) -> Unit {
    /**
     * changedFlags is ORed with 1 before c2.j2_2.a, and defaultFlags passes unchanged; force is
     * ignored.
     */
    override fun invoke(composer: l_2, force: Int) {
        AddressHeaderItem(
            contentState,
            state,
            offset,
            modifier,
            composer,
            c2.j2_2.a(changedFlags or 1),
            defaultFlags
        )
    }
}
