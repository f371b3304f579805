/*
 * Reports a photo click for the row, sending 0 when reservationId is null.
 */
package app.listing.ui

internal class OptionalIntLambda(
    private val row: ReservationListRow.ReservationRow
) : () -> Unit {
    override fun invoke() {
        row.onReservationPhotoClicked(
            row.reservationId ?: 0
        )
    }
}
