/*
 * Passes a mutable copy of selectedIds and reservationId to toggleElement, then hands that copy to
 * state.onSelectionChanged, so the stored set itself is not changed.
 */
package app.listing.ui

import kotlin.jvm.internal.Lambda
import util.toggleElement

class SelectAllLambda(
    val state: ReservationTabState,
    val selectedIds: Set<Int>,
    val reservationId: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val updatedIds = selectedIds.toMutableSet()
        toggleElement(updatedIds, reservationId)
        state.onSelectionChanged(updatedIds)
        return Unit
    }
}
