/*
 * Applies toggleElement for variationId to a copy of selectedIds and hands that copy to the owner;
 * selectedIds itself is left as it was.
 */
package app.listing

import animation.toggleElement

class SelectionUpdateLambda(val owner: ReservationTab, val selectedIds: Set<Int>, val variationId: Int) : () -> Unit {
    override fun invoke() {
        val newSelection = selectedIds.toMutableSet()
        newSelection.toggleElement(variationId)
        owner.onSelectionUpdated(newSelection)
    }
}
