/*
 * Click handler that sends a DeclineReservation menu action for the model's reservationId to the
 * state's onActionSelected callback.
 */
package app.listing.ui

import com.gardarel.repositories.network.reservation.TabReservationModel

internal class ReservationClickLambda2(
    private val state: ReservationTabState,
    private val model: TabReservationModel
) : () -> Unit {
    override fun invoke() {
        state.onActionSelected(ReservationMenuAction.DeclineReservation(model.reservationId))
    }
}
