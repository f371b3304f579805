/*
 * Zero-argument callback that calls the row's onViewReservationsClicked handler.
 */
package app.listing

private class ReservationsClickLambda(
    private val row: AddressRow.VariationRow,
) : () -> Unit {
    override fun invoke() = row.onViewReservationsClicked()
}
