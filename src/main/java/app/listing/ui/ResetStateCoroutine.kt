/*
 * Clears the in-progress ids, turns bulk editing off and empties the selection, then asks for a
 * reservation refresh. The scope argument is unused.
 */
package app.listing.ui

import kotlinx.coroutines.CoroutineScope

internal class ResetStateCoroutine(
    private val this_: ReservationsTabViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this_.inProgressReservationIds.value = emptyList()
        this_.isBulkEditing.value = false
        this_.selectedReservationIds.value = emptySet()
        // The refresh runs only after all three values have been reset.
        this_.refreshReservations(true)
    }
}
