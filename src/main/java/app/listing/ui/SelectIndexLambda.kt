/*
 * Wraps an int in an AddReservationPhotos action and passes it to the state's onIndexSelected.
 */
package app.listing.ui

internal class SelectIndexLambda(
    private val state: ReservationTabState
) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        state.onIndexSelected(
            ReservationAction.AddReservationPhotos(
                intValue
            )
        )
    }
}
