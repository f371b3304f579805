package app.listing.ui

import f80.g0_2

internal class ResetStateCoroutine(
    private val this_: ReservationsTabViewModel
) : suspend (g0_2) -> Unit {
    /**
     * The scope argument is unused; refreshReservations(true) runs only after all three resets.
     */
    override suspend fun invoke(scope: g0_2) {
        this_.inProgressReservationIds.l(emptyList())
        this_.isBulkEditing.l(false)
        this_.selectedReservationIds.l(emptySet())
        this_.refreshReservations(true)
    }
}
