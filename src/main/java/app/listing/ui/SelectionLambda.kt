/*
 * Reports visibility as true first, then replaces the selection with the set that
 * SetUtils.setOfNotNull builds from the captured id.
 */
package app.listing.ui

import collections.SetUtils

internal class SelectionLambda(
    private val state: ReservationTabState,
    private val ids: Int?
) : () -> Unit {
    override fun invoke() {
        state.onVisibilityChanged(
            true
        )
        val selectedIds = SetUtils.setOfNotNull(
            this.ids
        )
        state.onSelectionChanged(
            selectedIds
        )
    }
}
